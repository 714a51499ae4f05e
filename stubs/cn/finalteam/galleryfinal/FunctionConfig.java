// Stand-in for GalleryFinal (vendor fork cn.finalteam.galleryfinal), not served by any registry: only the builder calls this app makes.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    final int mutiSelectMaxSize;

    private FunctionConfig(Builder builder) {
        mutiSelectMaxSize = builder.mutiSelectMaxSize;
    }

    public static class Builder {
        private int mutiSelectMaxSize = 9;

        public Builder setMutiSelectMaxSize(int size) {
            mutiSelectMaxSize = size;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
