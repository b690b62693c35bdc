/*
 * Declares five operations for fragments: toggling toolbar icons by flag, navigating to a tag with
 * a Bundle and clear flag, retitling, removing fragments and refreshing language.
 */
package com.talnerio.mobile.interfaces;

import android.os.Bundle;

public interface FragmentCommunication {
    /**
     * The first flag sits apart from the five per-icon flags that follow it, so callers pass all
     * six in this exact order.
     */
    void visibleToolbarIcons(boolean showHide, boolean home, boolean search, boolean profile, boolean cart, boolean notification);
    void navigateTo(String fragmentTag, Bundle bundle, boolean clearFragment);
    void changeTitle(String title);
    void removeFragment();
    void updateLanguage();
}
