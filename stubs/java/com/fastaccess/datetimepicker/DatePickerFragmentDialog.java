// Stand-in for k0shk0sh's DatePickerFragmentDialog (RetainedDateTimePickers): the library is served
// only built against the old android.support library, whose DialogFragment can't be shown from the
// androidx FragmentManager the app passes. This androidx DialogFragment shows an
// android.widget.DatePicker that starts at the builder's selected date and allows nothing before its
// min date. OK reports the picked day, in epoch milliseconds, to the host activity's
// DatePickerCallback.onDateSet; Cancel reports nothing. The time of day comes from the selected date.
package com.fastaccess.datetimepicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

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
        DateTimeBuilder builder = getArguments().getParcelable(ARG_BUILDER);
        final long minDate = builder.getMinDate();
        final Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(builder.getSelectedDate());
        final DatePicker datePicker = new DatePicker(requireContext());
        datePicker.setMinDate(minDate);
        datePicker.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));

        return new AlertDialog.Builder(requireContext())
                .setView(datePicker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        ((DatePickerCallback) getActivity()).onDateSet(Math.max(picked.getTimeInMillis(), minDate));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
