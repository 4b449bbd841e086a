/*
 * Lets the user pick which office of one city should receive a complaint, then opens the complaint
 * form for it. The city name arrives as the "area" extra. onCreate labels up to twelve buttons
 * with that city and its districts and counties, and hides the buttons the city does not need. For
 * each button slot it also stores an office name, an id, a source label and an area code in
 * parallel fields. onClick maps the pressed button to its slot and passes those four values to
 * XinFangComplainActivity as the extras "org", "orgid", "source" and "ext3". onCreate must run
 * first, because it is the only place those fields are written.
 */
package com.sytebex.www.yangguangxinfang.anhui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * The activity is also the click listener for all twelve buttons, so a single onClick serves every
 * slot and tells the slots apart by view id.
 */
public class ChooseDepartmentActivity_2 extends ActionBarActivity implements View.OnClickListener{

    /**
     * Slot 0 holds the city itself and is bound to button. area keeps the incoming city name after
     * onCreate, because onClick checks it again to treat slot 8 differently for one city.
     */
    private String orgName,orgId,source,areaCode,area;
    /**
     * Slots 1 to 11 hold the same four values as slot 0, for button1 to button11. The digit suffix
     * is the only link between a button and its fields, so adding a slot means adding a field set
     * here and a matching case in both onCreate and onClick.
     */
    private String orgName1,orgId1,source1,areaCode1;
    private String orgName2,orgId2,source2,areaCode2;
    private String orgName3,orgId3,source3,areaCode3;
    private String orgName4,orgId4,source4,areaCode4;
    private String orgName5,orgId5,source5,areaCode5;
    private String orgName6,orgId6,source6,areaCode6;
    private String orgName7,orgId7,source7,areaCode7;
    /**
     * Slot 8 gets office values only for 合肥市, 芜湖市 and 安庆市. Under 黄山市 the button gets a label but
     * these fields stay null, and every other city hides the button.
     */
    private String orgName8,orgId8,source8,areaCode8;
    /**
     * Slot 9 is filled only for 合肥市 and 安庆市, and every other city hides button9.
     */
    private String orgName9,orgId9,source9,areaCode9;
    /**
     * Slots 10 and 11 are filled only for 安庆市. Every other city hides button10 and button11, so
     * these fields stay null for them.
     */
    private String orgName10,orgId10,source10,areaCode10;
    private String orgName11,orgId11,source11,areaCode11;


    /**
     * incomingIntent is read once in onCreate. sendIntent is replaced on every click, so extras
     * from an earlier click can never carry over into a later one.
     */
    private Intent incomingIntent,sendIntent;
    /**
     * button pairs with slot 0 and layout id btn; buttonN pairs with slot N and layout id btn_N.
     */
    private Button button,button1,button2,button3,button4,button5,button6;
    private Button button7,button8,button9,button10,button11;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define btn and btn_1 to btn_11. Each lookup below is used straight away,
        // so a missing id would fail at that button's setOnClickListener call.
        setContentView(R.layout.choose_department_activity_2);

        // The up arrow enabled here uses a custom back drawable. Presses on it arrive in
        // onOptionsItemSelected as android.R.id.home.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.back);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Every button registers this activity as its listener, including ones hidden later.
        // Setting a button to GONE is what stops an unused slot, whose fields are null, from being
        // pressed.
        button = (Button) findViewById(R.id.btn);
        button.setOnClickListener(this);

        button1 = (Button) findViewById(R.id.btn_1);
        button1.setOnClickListener(this);

        button2 = (Button) findViewById(R.id.btn_2);
        button2.setOnClickListener(this);

        button3 = (Button) findViewById(R.id.btn_3);
        button3.setOnClickListener(this);

        button4 = (Button) findViewById(R.id.btn_4);
        button4.setOnClickListener(this);

        button5 = (Button) findViewById(R.id.btn_5);
        button5.setOnClickListener(this);

        button6 = (Button) findViewById(R.id.btn_6);
        button6.setOnClickListener(this);

        button7 = (Button) findViewById(R.id.btn_7);
        button7.setOnClickListener(this);

        button8 = (Button) findViewById(R.id.btn_8);
        button8.setOnClickListener(this);

        button9 = (Button) findViewById(R.id.btn_9);
        button9.setOnClickListener(this);

        button10 = (Button) findViewById(R.id.btn_10);
        button10.setOnClickListener(this);

        button11 = (Button) findViewById(R.id.btn_11);
        button11.setOnClickListener(this);

        // The extra is read only after all buttons are bound, because the switch below sets their
        // text and visibility.
        incomingIntent = getIntent();
        // area must match one of the city names in the switch. An unmatched name makes no
        // assignment: all twelve buttons stay visible with their layout text and every slot field
        // stays null, so a click would forward null extras.
        area = incomingIntent.getStringExtra("area");

        // Fill the buttons with the offices of the chosen city; unused buttons are hidden
        switch (area){
            // Example: 合肥市 fills slot 0 with the city and slots 1 to 9 with its counties and
            // districts, then hides buttons 10 and 11, so ten buttons show.
            case "合肥市":
                button.setText("合肥市");
                orgName = "安徽省合肥市信访局";
                orgId = "5561";
                source = "市手机信访";
                areaCode = "340100";
                button1.setText("肥东县");
                orgName1 = "安徽省合肥市肥东县信访局";
                orgId1 = "5659";
                source1 = "县手机信访";
                areaCode1 = "340122";
                button2.setText("肥西县");
                orgName2 = "安徽省合肥市肥西县信访局";
                orgId2 = "5725";
                source2 = "县手机信访";
                areaCode2 = "340123";
                button3.setText("长丰县");
                orgName3 = "安徽省合肥市长丰县信访局";
                orgId3 = "5760";
                source3 = "县手机信访";
                areaCode3 = "340121";
                button4.setText("庐江县");
                orgName4 = "安徽省合肥市庐江县信访局";
                orgId4 = "5829";
                source4 = "县手机信访";
                areaCode4 = "340124";
                button5.setText("巢湖市");
                orgName5 = "安徽省合肥市巢湖市信访局";
                orgId5 = "5622";
                source5 = "县手机信访";
                areaCode5 = "340181";
                button6.setText("瑶海区");
                orgName6 = "安徽省合肥市瑶海区信访局";
                orgId6 = "6019";
                source6 = "区手机信访";
                areaCode6 = "340102";
                button7.setText("庐阳区");
                orgName7 = "安徽省合肥市庐阳区信访局";
                orgId7 = "5885";
                source7 = "区手机信访";
                areaCode7 = "340103";
                button8.setText("蜀山区");
                orgName8 = "安徽省合肥市蜀山区信访局";
                orgId8 = "5960";
                source8 = "区手机信访";
                areaCode8 = "340104";
                button9.setText("包河区");
                orgName9 = "安徽省合肥市包河区信访局";
                orgId9 = "5926";
                source9 = "区手机信访";
                areaCode9 = "340111";
                // Buttons hidden with GONE also give up their space in the layout, so the visible
                // ones close ranks instead of leaving gaps.
                button10.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
                break;
            // 黄山市: slots 0 to 7 get full values, slot 8 gets a label only, and buttons 9 to 11 are
            // hidden, so nine buttons show.
            case "黄山市":
                button.setText("黄山市");
                orgName = "安徽省黄山市信访局";
                orgId = "7651";
                source = "市手机信访";
                areaCode = "341000";
                button1.setText("屯溪区");
                orgName1 = "安徽省黄山市屯溪区信访局";
                orgId1 = "7679";
                source1 = "区手机信访";
                areaCode1 = "341002";
                button2.setText("黄山区");
                orgName2 = "安徽省黄山市黄山区信访局";
                orgId2 = "7708";
                source2 = "区手机信访";
                areaCode2 = "341003";
                button3.setText("徽州区");
                orgName3 = "安徽省黄山市徽州区信访局";
                orgId3 = "7769";
                source3 = "区手机信访";
                areaCode3 = "341004";
                button4.setText("歙县");
                orgName4 = "安徽省黄山市歙县信访局";
                orgId4 = "7795";
                source4 = "县手机信访";
                areaCode4 = "341021";
                button5.setText("休宁县");
                orgName5 = "安徽省黄山市休宁县信访局";
                orgId5 = "7853";
                source5 = "县手机信访";
                areaCode5 = "341022";
                button6.setText("黟县");
                orgName6 = "安徽省黄山市黟县信访局";
                orgId6 = "7906";
                source6 = "县手机信访";
                areaCode6 = "341023";
                button7.setText("祁门县");
                orgName7 = "安徽省黄山市祁门县信访局";
                orgId7 = "7932";
                source7 = "县手机信访";
                areaCode7 = "341024";
                // Only the text is set for this slot; orgName8 and the other slot-8 fields stay
                // null for this city. onClick checks for this city and shows a toast instead of
                // opening the form.
                button8.setText("黄山风景区");
                button9.setVisibility(View.GONE);
                button10.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
                break;
            // 芜湖市: slots 0 to 8 are filled and buttons 9 to 11 are hidden, so nine buttons show.
            case "芜湖市":
                button.setText("芜湖市");
                orgName = "安徽省芜湖市信访局";
                orgId = "4732";
                source = "市手机信访";
                areaCode = "340200";
                button1.setText("镜湖区");
                orgName1 = "安徽省芜湖市镜湖区信访局";
                orgId1 = "4900";
                source1 = "区手机信访";
                areaCode1 = "340202";
                button2.setText("弋江区");
                orgName2 = "安徽省芜湖市弋江区信访局";
                orgId2 = "4955";
                source2 = "区手机信访";
                areaCode2 = "340203";
                button3.setText("鸠江区");
                orgName3 = "安徽省芜湖市鸠江区信访局";
                orgId3 = "4952";
                source3 = "区手机信访";
                areaCode3 = "340207";
                button4.setText("三山区");
                orgName4 = "安徽省芜湖市三山区信访局";
                orgId4 = "4987";
                source4 = "区手机信访";
                areaCode4 = "340208";
                button5.setText("无为县");
                orgName5 = "安徽省芜湖市无为县信访局";
                orgId5 = "4750";
                source5 = "县手机信访";
                areaCode5 = "340225";
                button6.setText("芜湖县");
                orgName6 = "安徽省芜湖市芜湖县信访局";
                orgId6 = "4873";
                source6 = "县手机信访";
                areaCode6 = "340221";
                button7.setText("繁昌县");
                orgName7 = "安徽省芜湖市繁昌县信访局";
                orgId7 = "4805";
                source7 = "县手机信访";
                areaCode7 = "340222";
                button8.setText("南陵县");
                orgName8 = "安徽省芜湖市南陵县信访局";
                orgId8 = "4841";
                source8 = "县手机信访";
                areaCode8 = "340223";
                button9.setVisibility(View.GONE);
                button10.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
                break;
            // 淮北市: the city plus four districts and counties fill slots 0 to 4, and buttons 5 to
            // 11 are hidden, so five buttons show.
            case "淮北市":
                button.setText("淮北市");
                orgName = "安徽省淮北市信访局";
                orgId = "6240";
                source = "市手机信访";
                areaCode = "340600";
                button1.setText("相山区");
                orgName1 = "安徽省淮北市相山区信访局";
                orgId1 = "6395";
                source1 = "区手机信访";
                areaCode1 = "340603";
                button2.setText("杜集区");
                orgName2 = "安徽省淮北市杜集区信访局";
                orgId2 = "6426";
                source2 = "区手机信访";
                areaCode2 = "340602";
                button3.setText("烈山区");
                orgName3 = "安徽省淮北市烈山区信访局";
                orgId3 = "6486";
                source3 = "区手机信访";
                areaCode3 = "340604";
                button4.setText("濉溪县");
                orgName4 = "安徽省淮北市濉溪县信访局";
                orgId4 = "6338";
                source4 = "县手机信访";
                areaCode4 = "340621";
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button7.setVisibility(View.GONE);
                button8.setVisibility(View.GONE);
                button9.setVisibility(View.GONE);
                button10.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
                break;
            // 淮南市: slots 0 to 7 are filled and buttons 8 to 11 are hidden, so eight buttons show.
            case "淮南市":
                button.setText("淮南市");
                orgName = "安徽省淮南市信访局";
                orgId = "3289";
                source = "市手机信访";
                areaCode = "340400";
                button1.setText("凤台县");
                orgName1 = "安徽省淮南市凤台县信访局";
                orgId1 = "3887";
                source1 = "县手机信访";
                areaCode1 = "340421";
                button2.setText("大通区");
                orgName2 = "安徽省淮南市大通区信访局";
                orgId2 = "4320";
                source2 = "区手机信访";
                areaCode2 = "340402";
                button3.setText("田家庵区");
                orgName3 = "安徽省淮南市田家庵区信访局";
                orgId3 = "3936";
                source3 = "区手机信访";
                areaCode3 = "340403";
                button4.setText("谢家集区");
                orgName4 = "安徽省淮南市谢家集区信访局";
                orgId4 = "3976";
                source4 = "区手机信访";
                areaCode4 = "340404";
                button5.setText("八公山区");
                orgName5 = "安徽省淮南市八公山区信访局";
                orgId5 = "4133";
                source5 = "区手机信访";
                areaCode5 = "340405";
                button6.setText("潘集区");
                orgName6 = "安徽省淮南市潘集区信访局";
                orgId6 = "4268";
                source6 = "区手机信访";
                areaCode6 = "340406";
                button7.setText("毛集实验区");
                orgName7 = "安徽省淮南市毛集实验区信访局";
                orgId7 = "4298";
                source7 = "区手机信访";
                // Slot 7 is given the same area code as slot 0, so pressing btn or btn_7 under
                // this city sends the same ext3 value.
                areaCode7 = "340400";
                button8.setVisibility(View.GONE);
                button9.setVisibility(View.GONE);
                button10.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
            break;
            // 铜陵市 has the same shape as 淮北市: slots 0 to 4 are filled and buttons 5 to 11 are
            // hidden.
            case "铜陵市":
                button.setText("铜陵市");
                orgName = "安徽省铜陵市信访局";
                orgId = "3065";
                source = "市手机信访";
                areaCode = "340700";
                button1.setText("铜官山区");
                orgName1 = "安徽省铜陵市铜官山区信访局";
                orgId1 = "3148";
                source1 = "区手机信访";
                areaCode1 = "340702";
                button2.setText("狮子山区");
                orgName2 = "安徽省铜陵市狮子山区信访局";
                orgId2 = "3205";
                source2 = "区手机信访";
                areaCode2 = "340703";
                button3.setText("郊区");
                orgName3 = "安徽省铜陵市郊区信访局";
                orgId3 = "3250";
                source3 = "区手机信访";
                areaCode3 = "340711";
                button4.setText("铜陵县");
                orgName4 = "安徽省铜陵市铜陵县信访局";
                orgId4 = "3105";
                source4 = "县手机信访";
                areaCode4 = "340721";
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
                button7.setVisibility(View.GONE);
                button8.setVisibility(View.GONE);
                button9.setVisibility(View.GONE);
                button10.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
                break;
            // 安庆市 is the only city that fills all twelve slots. It hides no button, so slots 10
            // and 11 can be sent only here.
            case "安庆市":
                button.setText("安庆市");
                orgName = "安徽省安庆市信访局";
                orgId = "5051";
                source = "市手机信访";
                areaCode = "340800";
                button1.setText("迎江区");
                orgName1 = "安徽省安庆市迎江区信访局";
                orgId1 = "5063";
                source1 = "区手机信访";
                areaCode1 = "340802";
                button2.setText("大观区");
                orgName2 = "安徽省安庆市大观区信访局";
                orgId2 = "5076";
                source2 = "区手机信访";
                areaCode2 = "340803";
                button3.setText("宜秀区");
                orgName3 = "安徽省安庆市宜秀区信访局";
                orgId3 = "5090";
                source3 = "区手机信访";
                areaCode3 = "340811";
                button4.setText("怀宁县");
                orgName4 = "安徽省安庆市怀宁县信访局";
                orgId4 = "5172";
                source4 = "县手机信访";
                areaCode4 = "340822";
                button5.setText("桐城市");
                orgName5 = "安徽省安庆市桐城市信访局";
                orgId5 = "5120";
                source5 = "县手机信访";
                areaCode5 = "340881";
                button6.setText("枞阳县");
                orgName6 = "安徽省安庆市枞阳县信访局";
                orgId6 = "5225";
                source6 = "县手机信访";
                areaCode6 = "340823";
                button7.setText("潜山县");
                orgName7 = "安徽省安庆市潜山县信访局";
                orgId7 = "5279";
                source7 = "县手机信访";
                areaCode7 = "340824";
                button8.setText("太湖县");
                orgName8 = "安徽省安庆市太湖县信访局";
                orgId8 = "5383";
                source8 = "县手机信访";
                areaCode8 = "340825";
                button9.setText("宿松县");
                orgName9 = "安徽省安庆市宿松县信访局";
                orgId9 = "5481";
                source9 = "县手机信访";
                areaCode9 = "340826";
                button10.setText("望江县");
                orgName10 = "安徽省安庆市望江县信访局";
                orgId10 = "5426";
                source10 = "县手机信访";
                areaCode10 = "340827";
                button11.setText("岳西县");
                orgName11 = "安徽省安庆市岳西县信访局";
                orgId11 = "5321";
                source11 = "县手机信访";
                areaCode11 = "340828";
                break;
            // 宿州市: slots 0 to 5 are filled and buttons 6 to 11 are hidden, so six buttons show.
            case "宿州市":
                button.setText("宿州市");
                orgName = "安徽省宿州市信访局";
                orgId = "6549";
                source = "市手机信访";
                areaCode = "341300";
                button1.setText("埇桥区");
                orgName1 = "安徽省宿州市埇桥区信访局";
                orgId1 = "6580";
                source1 = "区手机信访";
                areaCode1 = "341302";
                button2.setText("砀山县");
                orgName2 = "安徽省宿州市砀山县信访局";
                orgId2 = "6806";
                source2 = "县手机信访";
                areaCode2 = "341321";
                button3.setText("萧县");
                orgName3 = "安徽省宿州市萧县信访局";
                orgId3 = "6701";
                source3 = "县手机信访";
                areaCode3 = "341322";
                button4.setText("灵璧县");
                orgName4 = "安徽省宿州市灵璧县信访局";
                orgId4 = "6651";
                source4 = "县手机信访";
                areaCode4 = "341323";
                button5.setText("泗县");
                orgName5 = "安徽省宿州市泗县信访局";
                orgId5 = "6761";
                source5 = "县手机信访";
                areaCode5 = "341324";
                button6.setVisibility(View.GONE);
                button7.setVisibility(View.GONE);
                button8.setVisibility(View.GONE);
                button9.setVisibility(View.GONE);
                button10.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
                break;
            // 池州市: slots 0 to 5 are filled and buttons 6 to 11 are hidden, so six buttons show.
            case "池州市":
                button.setText("池州市");
                orgName = "安徽省池州市信访局";
                orgId = "1305";
                source = "市手机信访";
                areaCode = "341700";
                button1.setText("贵池区");
                orgName1 = "安徽省池州市贵池区信访局";
                orgId1 = "4010";
                source1 = "县手机信访";
                areaCode1 = "341702";
                button2.setText("青阳县");
                orgName2 = "安徽省池州市青阳县信访局";
                orgId2 = "4167";
                source2 = "县手机信访";
                areaCode2 = "341723";
                button3.setText("石台县");
                orgName3 = "安徽省池州市石台县信访局";
                orgId3 = "4217";
                source3 = "县手机信访";
                areaCode3 = "341722";
                button4.setText("东至县");
                orgName4 = "安徽省池州市东至县信访局";
                orgId4 = "4075";
                source4 = "县手机信访";
                areaCode4 = "341721";
                button5.setText("九华山风景区");
                orgName5 = "安徽省池州市九华山风景区信访局";
                orgId5 = "4348";
                source5 = "县手机信访";
                // Slot 5 is given the same area code as slot 0, so btn and btn_5 send the same
                // ext3 value under this city.
                areaCode5 = "341700";
                button6.setVisibility(View.GONE);
                button7.setVisibility(View.GONE);
                button8.setVisibility(View.GONE);
                button9.setVisibility(View.GONE);
                button10.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
                break;
            // 蚌埠市: slots 0 to 7 are filled and buttons 8 to 11 are hidden, so eight buttons show.
            case "蚌埠市":
                button.setText("蚌埠市");
                orgName = "安徽省蚌埠市信访局";
                orgId = "7061";
                source = "市手机信访";
                areaCode = "340300";
                button1.setText("龙子湖区");
                orgName1 = "安徽省蚌埠市龙子湖区信访局";
                orgId1 = "7109";
                source1 = "区手机信访";
                areaCode1 = "340302";
                button2.setText("蚌山区");
                orgName2 = "安徽省蚌埠市蚌山区信访局";
                orgId2 = "7144";
                source2 = "区手机信访";
                areaCode2 = "340303";
                button3.setText("禹会区");
                orgName3 = "安徽省蚌埠市禹会区信访局";
                orgId3 = "7161";
                source3 = "区手机信访";
                areaCode3 = "340304";
                button4.setText("淮上区");
                orgName4 = "安徽省蚌埠市淮上区信访局";
                orgId4 = "7188";
                source4 = "区手机信访";
                areaCode4 = "340311";
                button5.setText("五河县");
                orgName5 = "安徽省蚌埠市五河县信访局";
                orgId5 = "7330";
                source5 = "县手机信访";
                areaCode5 = "340322";
                button6.setText("固镇县");
                orgName6 = "安徽省蚌埠市固镇县信访局";
                orgId6 = "7361";
                source6 = "县手机信访";
                areaCode6 = "340323";
                button7.setText("怀远县");
                orgName7 = "安徽省蚌埠市怀远县信访局";
                orgId7 = "7224";
                source7 = "县手机信访";
                areaCode7 = "340321";
                button8.setVisibility(View.GONE);
                button9.setVisibility(View.GONE);
                button10.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
                break;
            // 马鞍山市: slots 0 to 6 are filled and buttons 7 to 11 are hidden, so seven buttons show.
            case "马鞍山市":
                button.setText("马鞍山市");
                orgName = "安徽省马鞍山市信访局";
                orgId = "7403";
                source = "市手机信访";
                areaCode = "340500";
                button1.setText("花山区");
                orgName1 = "安徽省马鞍山市花山区信访局";
                orgId1 = "7482";
                source1 = "区手机信访";
                areaCode1 = "340503";
                button2.setText("雨山区");
                orgName2 = "安徽省马鞍山市雨山区信访局";
                orgId2 = "7562";
                source2 = "区手机信访";
                areaCode2 = "340504";
                button3.setText("博望区");
                orgName3 = "安徽省马鞍山市博望区信访局";
                orgId3 = "7583";
                source3 = "区手机信访";
                areaCode3 = "340506";
                button4.setText("含山县");
                orgName4 = "安徽省马鞍山市含山县信访局";
                orgId4 = "7448";
                source4 = "县手机信访";
                areaCode4 = "340522";
                button5.setText("和县");
                orgName5 = "安徽省马鞍山市和县信访局";
                orgId5 = "7505";
                source5 = "县手机信访";
                areaCode5 = "340523";
                button6.setText("当涂县");
                orgName6 = "安徽省马鞍山市当涂县信访局";
                orgId6 = "7525";
                source6 = "县手机信访";
                areaCode6 = "340521";
                button7.setVisibility(View.GONE);
                button8.setVisibility(View.GONE);
                button9.setVisibility(View.GONE);
                button10.setVisibility(View.GONE);
                button11.setVisibility(View.GONE);
            // An unmatched city name lands here and changes nothing, leaving the layout's own
            // button text and visibility in place.
            default:
                break;
        }

    }

    /**
     * Handles the up arrow enabled in onCreate by closing this screen. Any other menu item is
     * passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()){
            // finish() ends this activity, so the user goes back to whatever screen lies beneath
            // it.
            case android.R.id.home:
                this.finish();
                retVal = true;
                break;
            default:
                // The superclass decides whether an item other than home is consumed, and its
                // answer is returned as is.
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        // Returning true for home tells the framework the press was consumed here.
        return retVal;
    }

    /**
     * Each visible button sends its own slot's four values under the same four keys. The receiver
     * therefore gets one shape of extras whichever office was chosen.
     */
    @Override
    public void onClick(View v) {
        // A fresh Intent is built on every click, before the view id is known. Only a case that
        // calls startActivity uses it.
        sendIntent = new Intent(this, XinFangComplainActivity.class);
        switch (v.getId()){
            // Example: under 合肥市, pressing btn sends org "安徽省合肥市信访局", orgid "5561", source "市手机信访"
            // and ext3 "340100".
            case R.id.btn:
                sendIntent.putExtra("org",orgName);
                sendIntent.putExtra("orgid",orgId);
                sendIntent.putExtra("source",source);
                sendIntent.putExtra("ext3",areaCode);

                // No intent flags are set, so this activity stays on the back stack and Back from
                // the form returns here to choose another office.
                startActivity(sendIntent);
                break;
            // The cases for btn_1 to btn_7 differ only in their slot suffix. A button hidden by
            // onCreate cannot be clicked, so the null fields of unused slots are not sent through
            // these cases.
            case R.id.btn_1:
                sendIntent.putExtra("org",orgName1);
                sendIntent.putExtra("orgid",orgId1);
                sendIntent.putExtra("source",source1);
                sendIntent.putExtra("ext3",areaCode1);

                startActivity(sendIntent);
                break;
            case R.id.btn_2:
                sendIntent.putExtra("org",orgName2);
                sendIntent.putExtra("orgid",orgId2);
                sendIntent.putExtra("source",source2);
                sendIntent.putExtra("ext3",areaCode2);

                startActivity(sendIntent);
                break;
            case R.id.btn_3:
                sendIntent.putExtra("org",orgName3);
                sendIntent.putExtra("orgid",orgId3);
                sendIntent.putExtra("source",source3);
                sendIntent.putExtra("ext3",areaCode3);

                startActivity(sendIntent);
                break;
            case R.id.btn_4:
                sendIntent.putExtra("org",orgName4);
                sendIntent.putExtra("orgid",orgId4);
                sendIntent.putExtra("source",source4);
                sendIntent.putExtra("ext3",areaCode4);

                startActivity(sendIntent);
                break;
            case R.id.btn_5:
                sendIntent.putExtra("org",orgName5);
                sendIntent.putExtra("orgid",orgId5);
                sendIntent.putExtra("source",source5);
                sendIntent.putExtra("ext3",areaCode5);

                startActivity(sendIntent);
                break;
            case R.id.btn_6:
                sendIntent.putExtra("org",orgName6);
                sendIntent.putExtra("orgid",orgId6);
                sendIntent.putExtra("source",source6);
                sendIntent.putExtra("ext3",areaCode6);

                startActivity(sendIntent);
                break;
            case R.id.btn_7:
                sendIntent.putExtra("org",orgName7);
                sendIntent.putExtra("orgid",orgId7);
                sendIntent.putExtra("source",source7);
                sendIntent.putExtra("ext3",areaCode7);

                startActivity(sendIntent);
                break;
            // Among the cities whose button8 is visible, 黄山市 is the only one with null slot-8
            // fields, so it must be caught before any extras are put.
            case R.id.btn_8:
                // The scenic area of this city has no office of its own
                if (area.equals("黄山市")){
                    // The short toast is the only response. sendIntent is left unused and the user
                    // stays on this screen to pick another slot.
                    Toast.makeText(this,"改区没有相关信访局，请选择其他市县进行投递",Toast.LENGTH_SHORT).show();
                }else{
                    // Reached under 合肥市, 芜湖市 and 安庆市, the cities that fill orgName8 to areaCode8
                    // in onCreate.
                    sendIntent.putExtra("org",orgName8);
                    sendIntent.putExtra("orgid",orgId8);
                    sendIntent.putExtra("source",source8);
                    sendIntent.putExtra("ext3",areaCode8);

                    startActivity(sendIntent);
                }
                break;
            // btn_9 is visible only under 合肥市 and 安庆市, which both fill slot 9.
            case R.id.btn_9:
                sendIntent.putExtra("org",orgName9);
                sendIntent.putExtra("orgid",orgId9);
                sendIntent.putExtra("source",source9);
                sendIntent.putExtra("ext3",areaCode9);

                startActivity(sendIntent);
                break;
            // btn_10 and btn_11 are visible only under 安庆市, the one city that fills slots 10 and
            // 11.
            case R.id.btn_10:
                sendIntent.putExtra("org",orgName10);
                sendIntent.putExtra("orgid",orgId10);
                sendIntent.putExtra("source",source10);
                sendIntent.putExtra("ext3",areaCode10);

                startActivity(sendIntent);
                break;
            case R.id.btn_11:
                sendIntent.putExtra("org",orgName11);
                sendIntent.putExtra("orgid",orgId11);
                sendIntent.putExtra("source",source11);
                sendIntent.putExtra("ext3",areaCode11);

                startActivity(sendIntent);
                break;
            // The twelve buttons are the only views given this listener in the code, and each has
            // its own case, so none of them reaches this branch.
            default:
                break;
        }
    }

}
