package com.dj.mobile.bean;

/**
 * Unused template response of login.
 */
public class User {
}
