/*
 * Holds one option's name, value and description, plus a list of child entries made of the same
 * three strings. All strings start null.
 */
package com.jalvirex.android.loginlib.config;

import java.util.ArrayList;
import java.util.List;

/**
 * login_options.xml 中 page-options 下的一个item及其child子项
 */
public class ConfigResultBean {

    private String name;
    private String value;
    private String description;
    /**
     * The list is created empty and never replaced, and there is no setter, so children are added
     * through getChild().add(...).
     */
    private final List<Child> child = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change this bean.
     */
    public List<Child> getChild() {
        return child;
    }

    /**
     * Because Child is static, one can be created without a ConfigResultBean instance.
     */
    public static class Child {
        private String name;
        private String value;
        private String description;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
