/*
 * Collects a title, a message and button texts and listeners through chained setters, then
 * create() inflates the alert_dialog layout into a new StyledDialog and applies what was set. The
 * setters only store values, so they must be called before create(). Each create() call inflates a
 * fresh view and points the builder's view fields at it.
 */
package com.solmevel.android.tsdxb.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevel.android.shop.R;

public final class AlertDialogBuilder {
	private Context context;
	private String title;
	private TextView titleView;
	private String message;
	private TextView messageView;
	private String positiveText;
	private String negativeText;
	private Button positiveButton;
	private Button negativeButton;
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	private LinearLayout buttonPanel;
	CheckBox checkBox;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * A null title or message keeps the layout's own text. A button gets a click handler only when
	 * its text was set, and each handler is built from this builder and the new dialog.
	 */
	public final StyledDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final StyledDialog dialog = new StyledDialog(context);
		View view = inflater.inflate(R.layout.alert_dialog, null);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(view.getWidth(), view.getHeight());
		dialog.getWindow().setAttributes(layoutParams);
		buttonPanel = (LinearLayout) view.findViewById(R.id.button_panel);
		checkBox = (CheckBox) view.findViewById(R.id.chkAutologin);
		positiveButton = (Button) view.findViewById(R.id.bt_ok);
		negativeButton = (Button) view.findViewById(R.id.bt_cancel);
		titleView = (TextView) view.findViewById(R.id.alertTitle);
		messageView = (TextView) view.findViewById(R.id.message);
		if (title != null)
			titleView.setText(title);
		if (message != null)
			messageView.setText(message);
		if (positiveText != null) {
			positiveButton.setText(positiveText);
			// A positive button with text but a null listener gets no click handler here.
			if (positiveListener != null) {
				positiveButton.setOnClickListener(new PositiveClickListener(this, dialog));
			}
		}
		if (negativeText != null) {
			negativeButton.setText(negativeText);
			if (negativeListener != null) {
				negativeButton.setOnClickListener(new SecondaryClickListener(this, dialog));
			} else {
				negativeButton.setOnClickListener(new DismissClickListener(this, dialog));
			}
		}
		dialog.setContentView(view);
		return dialog;
	}
	
	public final AlertDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}
	
	public final AlertDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * Null text leaves the button untouched in create() even when a listener is given; a later
	 * call replaces both values.
	 */
	public final AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
		return this;
	}

	public final AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
		return this;
	}
}
