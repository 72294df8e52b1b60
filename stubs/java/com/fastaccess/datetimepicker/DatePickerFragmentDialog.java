// Stand-in for k0shk0sh's DatePickerFragmentDialog (RetainedDateTimePickers): the library is served
// only built against the old android.support library, whose DialogFragment can't be shown from the
// androidx FragmentManager the app passes. This androidx DialogFragment shows an
// android.widget.DatePicker (and a TimePicker when the builder asks for a time) that starts at the
// builder's selected date and allows nothing before its min date. OK reports the picked moment, in
// epoch milliseconds, to the host activity's DatePickerCallback.onDateSet; Cancel reports nothing.
// The time of day comes from the selected date unless a time is picked too.
package com.fastaccess.datetimepicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fastaccess.datetimepicker.callback.DatePickerCallback;

import java.util.Calendar;

public class DatePickerFragmentDialog extends DialogFragment {

    private static final String ARG_BUILDER = "com.fastaccess.datetimepicker.BUILDER";

    public static DatePickerFragmentDialog newInstance(DateTimeBuilder builder) {
        DatePickerFragmentDialog dialog = new DatePickerFragmentDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_BUILDER, builder);
        dialog.setArguments(arguments);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DateTimeBuilder builder = getArguments() != null ? (DateTimeBuilder) getArguments().getParcelable(ARG_BUILDER) : null;
        if (builder == null) {
            builder = DateTimeBuilder.newInstance();
        }
        final long minDate = builder.getMinDate();
        final Calendar shown = Calendar.getInstance();
        if (builder.getSelectedDate() != DateTimeBuilder.NOT_SET) {
            shown.setTimeInMillis(builder.getSelectedDate());
        }
        if (minDate != DateTimeBuilder.NOT_SET && shown.getTimeInMillis() < minDate) {
            shown.setTimeInMillis(minDate);
        }

        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(requireContext());
        if (minDate != DateTimeBuilder.NOT_SET) {
            datePicker.setMinDate(minDate);
        }
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        final TimePicker timePicker;
        if (builder.isWithTime()) {
            timePicker = new TimePicker(requireContext());
            timePicker.setHour(shown.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(shown.get(Calendar.MINUTE));
            content.addView(timePicker);
        } else {
            timePicker = null;
        }

        return new AlertDialog.Builder(requireContext())
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = (Calendar) shown.clone();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (timePicker != null) {
                            picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            picked.set(Calendar.MINUTE, timePicker.getMinute());
                            picked.set(Calendar.SECOND, 0);
                            picked.set(Calendar.MILLISECOND, 0);
                        }
                        long millis = picked.getTimeInMillis();
                        if (minDate != DateTimeBuilder.NOT_SET && millis < minDate) {
                            millis = minDate;
                        }
                        if (getActivity() instanceof DatePickerCallback) {
                            ((DatePickerCallback) getActivity()).onDateSet(millis);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
