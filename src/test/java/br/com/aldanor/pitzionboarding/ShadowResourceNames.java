package br.com.aldanor.pitzionboarding;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host fix for Robolectric: Android resolves "@drawable/name" in Resources.getIdentifier (the
 * screens use that form), Robolectric's resource table does not skip the leading "@".
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowResourceNames extends ShadowArscAssetManager14 {

    @Implementation(minSdk = 34)
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        return ShadowArscAssetManager10.nativeGetResourceIdentifier(ptr, name.startsWith("@") ? name.substring(1) : name, defType, defPackage);
    }
}
