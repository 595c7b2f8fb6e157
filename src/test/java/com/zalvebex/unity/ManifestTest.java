/*
 * Checks that the manifest's first declared permission has the same name as its first used
 * permission. It also checks that the C2D_MESSAGE constant of each listed Manifest class, this
 * package's among them, equals that name.
 */
package com.zalvebex.unity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

public class ManifestTest {

    private static String nameOf(Document manifest, String tag) {
        // The default parser is not namespace-aware, so the attribute is found by its qualified
        // name "android:name"; only the first element with the tag counts.
        return ((Element) manifest.getElementsByTagName(tag).item(0)).getAttribute("android:name");
    }

    @Test
    public void everyManifestClassHoldsThePermissionThatTheAppDeclaresAndUses() throws Exception {
        Document manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml"));
        String declared = nameOf(manifest, "permission");
        assertEquals(declared, nameOf(manifest, "uses-permission"));
        for (String name : new String[] {
                Manifest.permission.C2D_MESSAGE,
                com.mopub.mobileads.Manifest.permission.C2D_MESSAGE,
                com.mopub.mobileads.base.Manifest.permission.C2D_MESSAGE,
                com.mopub.mobileads.interstitial.Manifest.permission.C2D_MESSAGE,
                com.mopub.mobileads.rewarded_video.Manifest.permission.C2D_MESSAGE,
                com.velteno.megadeadpixel.android.rowgplay.Manifest.permission.C2D_MESSAGE})
            assertEquals(declared, name);
    }
}
