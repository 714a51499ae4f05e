// Stand-in for GalleryFinal (vendor fork cn.finalteam.galleryfinal), not served by any registry: material types a photo can be filed under.
package cn.finalteam.galleryfinal.gson;

import java.util.List;

public class MaterialInfo {
    public List<MaterialItem> material_list;
    public int material_type;

    public static class MaterialItem {
        public String name;
        public int id;
        public String image_url;
    }
}
