// Stand-in for the Google Mobile Ads flag keys as the recovered content fetch reads them as the recovered sources call it.
package unnamed;

public final class ConfigKeys {
    public static final ConfigKey VIEW_TAG_KEY = new ConfigKey("content_fetch_view_tag_id");
}
