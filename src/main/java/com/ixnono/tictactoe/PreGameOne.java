/*
 * Setup screen for a game against the computer: it restores the last player name from shared
 * preferences, reads the piece style sent by the menu, and draws matching icons on the shape and
 * who-starts radio buttons. On Start it turns the three radio groups into difficulty, player and
 * computer shapes and a who_start code, then launches HodTicTacToe with all of them as extras. The
 * name is saved to the same preferences file on every Start and written back into the field by
 * setName() on the next onCreate.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PreGameOne extends Activity {
	public static final String PLAYER_NAME  = "MyPrefsFile";
	
	Button startPlay;
	String player_name = "Player";
	EditText playerName;
	RadioGroup radioGroup1;
	RadioGroup radioGroup2;
	RadioGroup radioGroup3;
	int type = 1;
	
	RadioButton type_x_shape;
	RadioButton type_o_shape;
	/**
	 * Drawable ids for the player's and computer's pieces; if no shape button is checked, radios()
	 * leaves them at x and o, even for the pet style.
	 */
	int player_shape = R.drawable.x;
	int comp_shape = R.drawable.o;
	
	RadioButton type_x;
	RadioButton type_o;
	/**
	 * Difficulty 0, 1 or 2, taken from the first radio group in button order.
	 */
	int difficulty = 0;
	/**
	 * Start code: 2 for the middle who-starts button, otherwise 0 when the chosen starter icon is
	 * the player's piece and 1 when it is the computer's piece.
	 */
	int who_start = 0;
	
	@Override
	protected void onResume() {
		super.onResume();
		GoogleAnalitic.GetInstanse().currentActivity = this;
		GoogleAnalitic.GetInstanse().Analitic("PreGame One");
	}
	
	
	@Override
	public void onCreate(Bundle icicle) 
	{
		
		super.onCreate(icicle);
		setContentView(R.layout.pre_game_one);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
	    
	    
		//GET WIDGETS
		startPlay = (Button)findViewById(R.id.button1);
		playerName = (EditText)findViewById(R.id.editText1);
		
		radioGroup1 = (RadioGroup)findViewById(R.id.one_radioGroup1);
		radioGroup2 = (RadioGroup)findViewById(R.id.one_radioGroup2);
		radioGroup3 = (RadioGroup)findViewById(R.id.one_radioGroup3);
		
		type_x_shape = (RadioButton)findViewById(R.id.one_g2_radio0);
		type_o_shape = (RadioButton)findViewById(R.id.one_g2_radio1);
		type_x = (RadioButton)findViewById(R.id.one_g3_radio0);
		type_o = (RadioButton)findViewById(R.id.one_g3_radio2);
		
		// Has to run after playerName is found, because it writes the stored name straight into
		// that field.
		setName();
		
		// With no extras type stays 1; if extras exist without a "type" key, Bundle.getInt returns
		// 0, which takes the pet-icon branch below because only exactly 1 selects X and O.
		Bundle extras = getIntent().getExtras();
		if (extras != null) 
			{
			type = extras.getInt("type");
			}
		
				// The shape buttons get the player-piece images (X and O, or dog and cat) and the
				// who-starts buttons get the starter icons (X and O, or bones and milk).
				if (type==1)
				{
					type_x_shape.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.x), null, null, null);
					type_o_shape.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.o), null, null, null);
					type_x.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.x), null, null, null);
					type_o.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.o), null, null, null);
				}
				else
				{
					type_x_shape.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dog_awake), null, null, null);
					type_o_shape.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.cat_awake), null, null, null);
					type_x.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bones), null, null, null);
					type_o.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.milk), null, null, null);
				}

		
		startPlay.setOnClickListener(new View.OnClickListener() 
		{
			 
			public void onClick(View v) {
				// Saving first lets the next visit show this name; saveName() and the next line
				// read the same EditText.
				saveName();
				player_name = playerName.getText().toString();
				// radios() runs before the extras are added so every value below reflects the
				// current radio selections.
				radios();

				Intent i = new Intent()
		        .setClass(PreGameOne.this, HodTicTacToe.class);

				i.putExtra("number_of_players", "one");
				i.putExtra("player_1_name", player_name);
				i.putExtra("player_shape", player_shape);
				i.putExtra("comp_shape", comp_shape);
				i.putExtra("difficulty", difficulty);
				i.putExtra("who_start",  who_start);
				i.putExtra("type", type);
				startActivity(i);
			}
		});
	}
	
	/**
	 * Turns the three radio groups into difficulty, player_shape, comp_shape and who_start. Each
	 * switch leaves its fields as they were when no button in its group is checked, so values
	 * carry over from an earlier Start click.
	 */
	private void radios()
	{
		
		int radioButtonId1 = radioGroup1.getCheckedRadioButtonId();
		int radioButtonId2 = radioGroup2.getCheckedRadioButtonId();
		int radioButtonId3 = radioGroup3.getCheckedRadioButtonId();
		
		switch (radioButtonId1)
		{
		
		case R.id.one_g1_radio0:
			difficulty = 0;
			break;

		case R.id.one_g1_radio1:
			difficulty = 1;
			break;

		case R.id.one_g1_radio2:
			difficulty = 2;
			break;
		}
		
		// The shape group has to be handled before the who-starts group, because who_start is
		// derived from the player_shape set here.
		switch (radioButtonId2)
		{
		
		// First shape button: the player takes X (type 1) or bones (type 2) and the computer the
		// other piece; the result does not depend on the previous player_shape.
		case R.id.one_g2_radio0:

				if ((player_shape != R.drawable.x) && (player_shape != R.drawable.bones))
				{
					if (type ==1)
					{
						comp_shape = R.drawable.o;
						player_shape = R.drawable.x;
					}
					else
					{
						comp_shape = R.drawable.milk;
						player_shape = R.drawable.bones;
					}
					 
				}
				else
				{
					if (type ==1)
					{
						comp_shape = R.drawable.o;
						player_shape = R.drawable.x;
					}
					else
					{
						comp_shape = R.drawable.milk;
						player_shape = R.drawable.bones;
					}
				}
			
			break;

		// Second shape button mirrors the first: the player takes O or milk and the computer X or
		// bones, whatever player_shape was before.
		case R.id.one_g2_radio1:
			
			if ((player_shape != R.drawable.o) && (player_shape != R.drawable.milk))
			{
				if (type ==1)
				{
					comp_shape = R.drawable.x;
					player_shape = R.drawable.o;
				}
				else
				{
					comp_shape = R.drawable.bones;
					player_shape = R.drawable.milk;
				}
				
			}
			else
			{
				if (type ==1)
				{
					comp_shape = R.drawable.x;
					player_shape = R.drawable.o;
				}
				else
				{
					comp_shape = R.drawable.bones;
					player_shape = R.drawable.milk;
				}
			}
			
			break;
		}
		
		switch (radioButtonId3)
		{
		
		// X or bones chosen to start: who_start is 0 if that is the player's piece and 1 if the
		// player holds O or milk. Example: type 1 with O picked gives player_shape o, so who_start
		// becomes 1.
		case R.id.one_g3_radio0:

				if ((player_shape != R.drawable.x) && (player_shape != R.drawable.bones))
				{
					who_start = 1;
				}
				else
				{
					who_start = 0;
				}
			
			break;

		case R.id.one_g3_radio1:
			
			who_start = 2;
			
			break;
	
		// O or milk chosen to start: the mapping is reversed, so a player holding X or bones gets
		// 1 and a player holding O or milk gets 0.
		case R.id.one_g3_radio2:
			
			if ((player_shape != R.drawable.x ) && (player_shape != R.drawable.bones))
			{
				who_start = 0;
			}
			else
			{
				who_start = 1;
			}
	
			break;
		}
		
	}
	/**
	 * Writes the field text under "playerName" in the private "myPrefs" file; commit() writes
	 * synchronously, before the game screen is started.
	 */
	private void saveName ()
	{
		SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("playerName", playerName.getText().toString());
		prefsEditor.commit();
	}
	
	public void setName () {
	    SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
	    // Falls back to "player" when nothing has been saved yet, for example on first launch.
	    String firstName = myPrefs.getString("playerName", "player"); 
	    playerName.setText(firstName);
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
		// Settings shows dialog 0 and consumes the click; every other item goes to the superclass.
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
		// Only id 0 is built, with an OK button that opens the payment page; other ids return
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
