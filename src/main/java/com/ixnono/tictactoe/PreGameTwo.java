/*
 * Setup screen for two players on one device: it restores both stored names, reads the piece style
 * sent by the menu, and puts matching icons on the player labels and who-starts buttons. On Start
 * it saves the names and launches HodTicTacToe with the names, the style and a who_start code
 * taken from a single radio group. There are no shape or difficulty choices here; player 1's label
 * shows X or dog and player 2's shows O or cat.
 */
package com.ixnono.tictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PreGameTwo extends Activity {
	
	//Strings
	String player_1_name = "Player1";
	String player_2_name = "Player2";
	
	//Integers
	int type = 1;
	/**
	 * Start code from the radio group: 0 for the first button, 2 for the middle one and 1 for the
	 * last; it keeps its last value when nothing is checked.
	 */
	int who_start = 0;
	
	//Widgets Vars
	Button startPlay;
	EditText player1Name;
	EditText player2Name;
	RadioGroup radioGroup;
	RadioButton type_x;
	RadioButton type_o;
	TextView player1t;
	TextView player2t;
	
	//ON RESUME
	@Override
	protected void onResume() {
		super.onResume();
		GoogleAnalitic.GetInstanse().currentActivity = this;
		GoogleAnalitic.GetInstanse().Analitic("PreGame Two");
	}
	
	
	
	@Override
	public void onCreate(Bundle icicle) {
	super.onCreate(icicle);
	setContentView(R.layout.pre_game_two);
	AdView adView = (AdView) this.findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest);
	//GET WIDGETS
	startPlay = (Button)findViewById(R.id.button1);
	player1Name = (EditText)findViewById(R.id.editText1);
	player2Name = (EditText)findViewById(R.id.editText2);
	radioGroup = (RadioGroup)findViewById(R.id.two_radioGroup1);
	type_x = (RadioButton)findViewById(R.id.two_g1_radio0);
	type_o = (RadioButton)findViewById(R.id.two_g1_radio2);
	player1t = (TextView)findViewById(R.id.textView1);
	player2t = (TextView)findViewById(R.id.textView2);
	
	
	// Runs after both EditTexts are found, since it fills them with the stored names.
	setName();

	// No extras leaves type at 1; extras without a "type" key give 0 from getInt, so any value
	// other than 1 shows the pet icons.
	Bundle extras = getIntent().getExtras();
	if (extras != null) 
		{
		type = extras.getInt("type");
		}
	
	// Label icons go in the bottom slot under each name, and starter icons to the left of the
	// first and last who-starts buttons; the middle button keeps its layout appearance.
	if (type==1)
	{
		player1t.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.x));
		player2t.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.o));
		type_x.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.x), null, null, null);
		type_o.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.o), null, null, null);
	}
	else
	{
		player1t.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.dog_awake));
		player2t.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.cat_awake));
		type_x.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bones), null, null, null);
		type_o.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.milk), null, null, null);
	}

			
	startPlay.setOnClickListener(new View.OnClickListener() 
	{
		 
		public void onClick(View v) {
			// Names are saved first so they reappear next time; the fields are then read again for
			// the extras.
			saveName();
			player_1_name = player1Name.getText().toString();
			player_2_name = player2Name.getText().toString();
			// radios() is read at click time, so who_start matches the selection shown when Start
			// is pressed.
			radios();
			Intent i = new Intent()
	        .setClass(PreGameTwo.this, HodTicTacToe.class);

			i.putExtra("number_of_players", "two");
			i.putExtra("player_1_name", player_1_name);
			i.putExtra("player_2_name", player_2_name);
			i.putExtra("who_start",  who_start);
			i.putExtra("type", type);
			
			startActivity(i);
		}
	});
	
	
	

}

	/**
	 * With nothing checked getCheckedRadioButtonId returns -1, which matches no case below.
	 */
	private void radios()
	{
		
		int radioButtonId = radioGroup.getCheckedRadioButtonId();
		switch (radioButtonId)
		{
		
		case R.id.two_g1_radio0:
			who_start = 0;
			break;

		case R.id.two_g1_radio1:
			who_start = 2;
			break;

		case R.id.two_g1_radio2:
			who_start = 1;
			break;
		}
		
		
	}
	
	/**
	 * Stores both names under their own keys in the same "myPrefs" file the one-player screen
	 * uses, so they sit beside its "playerName" entry without overwriting it.
	 */
	private void saveName ()
	{
		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("player1Name", player1Name.getText().toString());
		prefsEditor.putString("player2Name", player2Name.getText().toString());
		prefsEditor.commit();
	}
	
	public void setName () {
	    SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
	    // The defaults "player1" and "player2" apply until the first Start saves real names.
	    String firstName = myPrefs.getString("player1Name", "player1");
	    String secondName = myPrefs.getString("player2Name", "player2");
	    player1Name.setText(firstName);
	    player2Name.setText(secondName);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.

		boolean result = false;
		int id = item.getItemId();
		// Settings shows dialog 0 and consumes the click; other items go to the superclass.
		if (id == R.id.action_settings) {
			this.showDialog(0);
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		
		return result;
	}
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		
		Dialog dial = null;
		// Only id 0 yields a dialog, whose OK button opens the payment page; any other id returns
		// null.
		switch(id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getResources().getString(R.string.hod));
			builder.setTitle("Nimbusoft");
			builder.setIcon(R.drawable.ic_launcher);
			builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) 
									{
										Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_HOSTED_BUTTON_ID"));
										startActivity(browserIntent);
									}
								});
			
		
			dial = builder.create();
			break;
		
			
		}
	return dial;
	}

}
