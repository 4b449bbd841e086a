/*
 * Stand-in for the com.zhy.tree annotations (not served by any registry): marks the field of a
 * bean that TreeListViewAdapter reads for a node's Pid.
 */
package com.zhy.tree.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TreeNodePid {
}
