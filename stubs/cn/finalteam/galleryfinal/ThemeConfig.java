// Stand-in for GalleryFinal (vendor fork cn.finalteam.galleryfinal), not served by any registry: the theme constant this app passes.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static final ThemeConfig TEAL = new ThemeConfig();

    private ThemeConfig() {
    }
}
