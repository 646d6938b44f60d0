/*
 * Plain data holder for one promoted app, filled either field by field after the empty constructor
 * or through the five-argument constructor.
 */
package com.veldevia.vikslib.model;

/**
 * Promoted app meta-data.
 */
public class HouseAd {

    public String appName;
    public String appIdentifier;
    public String description;
    public String targetUrl;
    public String thumbnailUrl;
    /**
     * Both default to -1. Only the five-argument constructor sets localImageDrawable, and nothing
     * here sets prerequisites.
     */
    public int localImageDrawable = -1;
    public int prerequisites = -1;
    public String androidAppId;
    /**
     * AppClickListener reads this before targetUrl for identifiers that start with "EXT-".
     */
    public String androidTargetUrl;

    public HouseAd() {

    }

    /**
     * @param appIdentifier the Android application identifier, which is what's used as the
     *                      unique identifier.
     */
    public HouseAd(final String appIdentifier, final String appName, final String description, final int localImageDrawable, final String thumbnailUrl) {
        // targetUrl, androidAppId and androidTargetUrl stay null here. thumbnailUrl must be
        // non-null for RecommendedAppsAdapter to bind the row.
        this.appName = appName;
        this.appIdentifier = appIdentifier;
        this.description = description;
        this.localImageDrawable = localImageDrawable;
        this.thumbnailUrl = thumbnailUrl;
    }

}
