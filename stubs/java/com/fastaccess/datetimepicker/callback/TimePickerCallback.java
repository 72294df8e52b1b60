// Stand-in for k0shk0sh's TimePickerCallback (RetainedDateTimePickers): the library is served only
// built against the old android.support library, so the date/time pickers are replaced by small
// androidx stand-ins. Host activities implement this interface; nothing in the stand-in calls it.
package com.fastaccess.datetimepicker.callback;

public interface TimePickerCallback {

    void onTimeSet(long startTime, long stopTime);
}
