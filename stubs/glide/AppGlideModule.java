// Stand-in for the app's Glide module base under this name; hands on to Glide's own AppGlideModule.
package glide;

public abstract class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
