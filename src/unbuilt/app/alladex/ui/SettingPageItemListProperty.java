/*
 * Wraps AllaDexPageState's settingPageItemList field as a property object; the shared static
 * instance holds owner, name and a getter signature returning a List.
 */
package app.alladex.ui;

import app.alladex.page.AllaDexPageState;

public final class SettingPageItemListProperty extends a7.m_2 {
    public static final SettingPageItemListProperty property = new SettingPageItemListProperty(AllaDexPageState.class, "settingPageItemList", "getSettingPageItemList()Ljava/util/List;", 0);

    public SettingPageItemListProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        // Receiver must be an AllaDexPageState.
        return ((AllaDexPageState) receiver).settingPageItemList;
    }
}
