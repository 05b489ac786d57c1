/*
 * Base class for a popup with a message and one or two buttons, built from the app's alert layout.
 * The constructor only stores the texts, and onCreate applies them once the views exist. A
 * subclass supplies onOkClicked and may override onCancelClicked, and every button click dismisses
 * the dialog after its handler runs.
 */
package com.pelrano.games.vegezio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public abstract class VegezioDialog extends Dialog implements
		android.view.View.OnClickListener {
	/**
	 * When false, the right button is hidden and gets no listener, so only the left one can be
	 * clicked.
	 */
	boolean rightButtonEnabled;
	public TextView title;
	public TextView buttonRight;
	public TextView buttonLeft;
	public String leftButtonLabel;
	public String rightButtonLabel;
	public String text;

	public VegezioDialog(Context context, String popUpText, String leftButtonText, String rightButtonText, boolean rightButton) {
		super(context);
		
		leftButtonLabel = leftButtonText;
		rightButtonLabel = rightButtonText; 
		rightButtonEnabled = rightButton;
		text = popUpText;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.vegezio_alert_dialog_popup);

		title = (TextView) findViewById(R.id.title);
		title.setText(text);
		
		// The left button is the layout's ok view and the right one its cancel view; onClick tells
		// them apart by these ids.
		buttonLeft = (TextView) findViewById(R.id.ok);
		buttonLeft.setText(leftButtonLabel);
		buttonLeft.setOnClickListener(this);

		buttonRight = (TextView) findViewById(R.id.cancel);
		if (rightButtonEnabled == false) {
			buttonRight.setVisibility(View.GONE);
		} else {
			buttonRight.setText(rightButtonLabel);
			buttonRight.setOnClickListener(this);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			onOkClicked();
			break;
		case R.id.cancel:
			onCancelClicked();
			break;
		}
		// Runs after every click, whichever handler ran.
		dismiss();

	}
	
	public abstract void onOkClicked();
	
	/**
	 * Empty by default, so cancelling only closes the dialog.
	 */
	public void onCancelClicked() {}

}
