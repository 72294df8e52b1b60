// Stand-in for k0shk0sh's DatePickerCallback (RetainedDateTimePickers): the library is served only
// built against the old android.support library, so its dialog can't be shown from an androidx
// FragmentManager. The stand-in DatePickerFragmentDialog reports the picked date to a host
// activity that implements this interface.
package com.fastaccess.datetimepicker.callback;

public interface DatePickerCallback {

    void onDateSet(long date);
}
