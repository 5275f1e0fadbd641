package com.my.cooking.chef.kitchen.craze.fever.data.utils;

public class YiException extends Exception {
}
