/*
 * Runs the content submission form: the user picks quote, story or video, enters a title and
 * content, and may replace the name sent with the entry. A submit click checks that the trimmed
 * content is not empty, disables both submit buttons and hands the entry to UploadSubmitTask on a
 * new thread together with a Handler made on the UI thread. The sender name starts as the
 * signed-in Firebase user's display name and lives in uidLabel, which the change/done toggle
 * overwrites. Without a network a warning dialog is shown at start and dismissed again in
 * onDestroy.
 */
package veldevia.Inspirations;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import mehdi.sakout.fancybuttons.FancyButton;

import es.dmoral.toasty.Toasty;

import app.feed.LocaleActivity;
import app.feed.ShareUtils;
import app.feed.UploadDismissListener;
import app.feed.UploadSubmitTask;

public class UploadActivity extends LocaleActivity implements View.OnClickListener{
	public static final int DEFAULT_VALUE=0;
	public EditText titleEdit,contentEdit,uidEdit;
	/**
	 * Only set when the screen opens offline and null otherwise, which onDestroy checks before
	 * dismissing.
	 */
	public AlertDialog conDia;  
	public RadioButton quoteRadio,storyRadio,videoRadio;
	public FancyButton submitButton, topSubmitButton, uidChangeButton, helpButton;
	public LinearLayout topSubmitLayout;
	public TextView contentLabel, uidLabel;
	public boolean isUidEditing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.setTitle(R.string.uploadHeading);
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.upload);

		e.a_2 actionBar = this.T();
		if(actionBar != null) {
			actionBar.p(true);
			actionBar.m(true);
		}

		this.quoteRadio=(RadioButton)this.findViewById(R.id.qRB);
		this.storyRadio=(RadioButton)this.findViewById(R.id.sRB);
		this.videoRadio=(RadioButton)this.findViewById(R.id.vRB);
		this.submitButton =findViewById(R.id.submitButton);
		this.topSubmitButton=(FancyButton)this.findViewById(R.id.topSubmitButton);
		this.topSubmitLayout=(LinearLayout)this.findViewById(R.id.up_topSubmitButtonLayout);
		this.uidChangeButton=(FancyButton)this.findViewById(R.id.uidChangeButton);
		this.contentLabel=(TextView)this.findViewById(R.id.contentLabel);
		this.uidLabel=(TextView)this.findViewById(R.id.uidLabel);
		this.titleEdit=(EditText)this.findViewById(R.id.titleEditText);
		this.contentEdit=(EditText)this.findViewById(R.id.contentEditText);
		this.uidEdit=(EditText)this.findViewById(R.id.uidEditText);
		this.helpButton =findViewById(R.id.ud_helpButton);

		// With nobody signed in the label starts empty, and the label text is what submit sends
		// unless the user replaces it.
		this.uidLabel.setText((FirebaseAuth.getInstance().getCurrentUser()!=null) ?
				FirebaseAuth.getInstance().getCurrentUser().getDisplayName() :
				"");

		// One listener serves every clickable view; onClick tells them apart by identity.
		this.quoteRadio.setOnClickListener(this);
		this.storyRadio.setOnClickListener(this);
		this.videoRadio.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
		this.topSubmitButton.setOnClickListener(this);
		this.uidChangeButton.setOnClickListener(this);
		this.contentEdit.setOnClickListener(this);
		this.helpButton.setOnClickListener(this);
		// The check runs once at creation and only warns; nothing here stops a later submit.
		if(!ShareUtils.isNetworkConnected(this)){
			TextView message = new TextView(this);
			message.setPadding(5,5,5,5);
			message.setText("Please check your network connection and try again.");
			this.conDia = new AlertDialog.Builder(this)
					.setTitle("Connection Error!")
					.setView(message)
					.setPositiveButton("OK",
							new UploadDismissListener(this))
					.create();
			this.conDia.show();
		}

	}

	@Override
	public void onClick(View view) {
		// Radio clicks only change the content label; the entry type is read from the checked
		// state at submit time. The last branch, a tap on the content box, reveals the top submit
		// layout, whose button behaves exactly like the lower one.
		if(view == this.quoteRadio)
			this.contentLabel.setText(R.string.quoteContentTitle);
		else if(view ==this.storyRadio)
			this.contentLabel.setText(R.string.storyContentTitle);
		else if(view ==this.videoRadio)
			this.contentLabel.setText(R.string.linkContentTitle);
		else if(view == this.submitButton ||view ==this.topSubmitButton){
			// Quote wins over story, story over video; with none checked the type is the empty
			// string and is still submitted.
			String entryType = (this.quoteRadio.isChecked() ?
					"Quote" : (this.storyRadio.isChecked() ?
					"Story" : (this.videoRadio.isChecked() ?
					"Video" :
					"")));
			// Only the content is trimmed; the title goes as typed, and uid comes from the label,
			// not the edit box, so an edit not confirmed with done is ignored.
			String title=this.titleEdit.getText().toString(),
					content=this.contentEdit.getText().toString().trim(),
					uid = this.uidLabel.getText().toString();
			// Whitespace-only content counts as empty: "   " trims to "" and only shows a warning.
			if(content.isEmpty())
				Toasty.warning(this,
						"Content field is necessary!",
						Toast.LENGTH_SHORT, false).show();
			else {
					// Created here on the UI thread, so it is bound to the main looper; the task
					// receives it for any work that must run there.
					Handler uploadHandler = new Handler();
					// Both buttons are disabled before the thread starts so a second tap cannot
					// start another upload; nothing in this class enables them again.
					this.submitButton.setEnabled(false);
					this.topSubmitButton.setEnabled(false);
					UploadSubmitTask uploadSubmitTask =
							new UploadSubmitTask(this, entryType, title, content, uid, uploadHandler);
					// A plain thread is not tied to the activity's lifecycle and keeps running if
					// the screen closes.
					Thread uploadSubmitThread = new Thread(uploadSubmitTask);
					uploadSubmitThread.start();
			}
		} else if(view==this.helpButton){
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.vic_info)
					.setTitle(R.string.submission_policy)
					.setMessage(R.string.submission_policy_details)
					.setPositiveButton(R.string.ok,null)
					.show();
		} else if(view == this.uidChangeButton){
			// The button's own text is the toggle state: while it shows the change string,
			// pressing it opens the edit box and switches the text to done.
			if(this.uidChangeButton.getText().equals(this.getResources().getString(R.string.change))){
				this.uidEdit.setVisibility(View.VISIBLE);
				this.uidChangeButton.setText(this.getString(R.string.done));
			} else {
				// On done, a blank entry keeps the previous label, e.g. "  " leaves the signed-in
				// name in place.
				String uid = this.uidEdit.getText().toString().trim();
				if(!uid.isEmpty())
					this.uidLabel.setText(uid);
				this.uidEdit.setVisibility(View.GONE);
				this.uidChangeButton.setText(this.getString(R.string.change));
				// Closes the keyboard opened for the edit box and sets the window to keep it
				// hidden afterwards.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(this.uidEdit.getApplicationWindowToken(), 0);
				this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			}
		}
		else if(view == this.contentEdit)
			this.topSubmitLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Dismissing here keeps an open dialog from outliving the activity's window.
		if(this.conDia!=null && this.conDia.isShowing())
			this.conDia.dismiss();
	}
}
