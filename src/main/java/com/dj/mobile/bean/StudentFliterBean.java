package com.dj.mobile.bean;

/**
 * 学生筛选结果
 */
public class StudentFliterBean extends BaseBean {
}
