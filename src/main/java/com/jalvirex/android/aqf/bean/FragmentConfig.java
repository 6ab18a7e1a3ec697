/*
 * Describes a fragment screen: action and object identifiers, display text, a Class reference for
 * the fragment, the list of module names it uses, and a refresh interval annotated @Deprecated.
 */
package com.jalvirex.android.aqf.bean;

import java.util.List;

public class FragmentConfig {
    private String actionID;
    private String objectID;
    private String display;
    private Class fragmentClz;
    /**
     * Still set by the constructor and exposed by its getter and setter despite the deprecation
     * mark.
     */
    @Deprecated
    private long refreshInterval;
    private List<String> modulesList;

    public FragmentConfig() {
    }

    /**
     * Leaves actionID, objectID and display null for their setters to fill.
     */
    public FragmentConfig(Class fragmentClz, long refreshInterval, List<String> modulesList) {
        this.fragmentClz = fragmentClz;
        this.refreshInterval = refreshInterval;
        this.modulesList = modulesList;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Class getFragmentClz() {
        return fragmentClz;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    public List<String> getModulesList() {
        return modulesList;
    }

    public void setFragmentClz(Class fragmentClz) {
        this.fragmentClz = fragmentClz;
    }

    public void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void setModulesList(List<String> modulesList) {
        // The list is stored as given, not copied, so later changes to the caller's list are
        // visible here.
        this.modulesList = modulesList;
    }
}
