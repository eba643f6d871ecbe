/*
 * Declares no members of its own; everything comes from BaseBean.
 */
package com.dj.mobile.bean;

public class OriginStaticBean extends BaseBean {
}
