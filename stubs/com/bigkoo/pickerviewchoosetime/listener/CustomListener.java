// Stand-in for Android-PickerView (vendor fork com.bigkoo.pickerviewchoosetime), not served by any registry: custom layout callback.
package com.bigkoo.pickerviewchoosetime.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
