package us.renbenix.edit.sdk.core.model;

/**
 * Name and description of an effect in one locale (PGEftDispInfo.language).
 */
public class PGLanguageInfo {
    public String name;
    public String desc;
    public String locale;
}
