// Stand-in for com.contrarywind IPickerViewData (Android-PickerView), not served by any registry: text a wheel shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
