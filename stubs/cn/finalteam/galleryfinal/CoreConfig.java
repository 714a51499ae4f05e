// Stand-in for GalleryFinal (vendor fork cn.finalteam.galleryfinal), not served by any registry: only the builder calls this app makes.
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public class CoreConfig {
    final Context context;
    final File editPhotoCacheFolder;

    private CoreConfig(Builder builder) {
        context = builder.context;
        editPhotoCacheFolder = builder.editPhotoCacheFolder;
    }

    public static class Builder {
        private final Context context;
        private File editPhotoCacheFolder;

        /** 图片由系统选择器显示, imageLoader 与 theme 不参与 */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            this.context = context.getApplicationContext();
        }

        public Builder setFunctionConfig(FunctionConfig config) {
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimation) {
            return this;
        }

        /** 选中的图片复制到这里 */
        public Builder setEditPhotoCacheFolder(File folder) {
            editPhotoCacheFolder = folder;
            return this;
        }

        public Builder setTakePhotoFolder(File folder) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
