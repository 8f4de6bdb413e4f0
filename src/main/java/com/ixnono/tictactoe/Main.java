/*
 * Main menu screen: it shows an ad banner, lets the user pick a piece style with a radio group or
 * by tapping one of four images, and opens the one-player or two-player setup screen with that
 * style attached as the "type" extra. A third button opens a store search, and the options menu
 * opens a dialog whose OK button opens a payment page. The style is read from the radio group only
 * when a launch button is clicked, through radios(), so the type field holds the selection as of
 * the last such click.
 */
package com.ixnono.tictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main extends Activity {

	//Vars
	Button one;
	Button two;
	Button more;
	RadioGroup radioGroup1;
	/**
	 * Piece style sent to the setup screens: 1 for the radio0 choice, 2 for the radio1 choice; it
	 * starts at 1 and only radios() changes it.
	 */
	int type = 1;
	ImageView imag_dog;
	ImageView imag_cat;
	ImageView imag_x;
	ImageView imag_o;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Points the shared GoogleAnalitic instance at this activity before logging the screen
		// name, so it is updated each time the screen comes back to the front.
		GoogleAnalitic.GetInstanse().currentActivity = this;
		GoogleAnalitic.GetInstanse().Analitic("Main Menu");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		//ADS
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		
		//GET WIDGETS
		
		one = (Button)findViewById(R.id.button1);
		two = (Button)findViewById(R.id.button2);
		more = (Button)findViewById(R.id.button3);
		radioGroup1 = (RadioGroup)findViewById(R.id.main_radioGroup1);
		imag_dog = (ImageView)findViewById(R.id.imageView3);
		imag_cat = (ImageView)findViewById(R.id.imageView1);
		imag_x = (ImageView)findViewById(R.id.imageView4);
		imag_o = (ImageView)findViewById(R.id.imageView2);

		
		
		one.setOnClickListener(new View.OnClickListener() 
		{
			 
			public void onClick(View v) {
				// radios() must run before the intent is built so the extra carries the style
				// checked now, not a value left over from an earlier click.
				radios();
				Intent gameIntent = new Intent()
		        .setClass(Main.this, PreGameOne.class);
				gameIntent.putExtra("type",type);
				startActivity(gameIntent);
			}
		});
		
		two.setOnClickListener(new View.OnClickListener() 
		{
			 
			public void onClick(View v) {
				radios();
				Intent gameIntent = new Intent()
		        .setClass(Main.this, PreGameTwo.class);
				gameIntent.putExtra("type",type);
				startActivity(gameIntent);
			}
		});
		
		more.setOnClickListener(new View.OnClickListener() 
		{
			 
			public void onClick(View v) {
				Intent i = null;
		
					
				// Tries the store app's URI scheme first; if no app handles it, startActivity
				// throws ActivityNotFoundException and the same search opens as a web page
				// instead.
				try
				{
					//Opens the store app
					 i = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Nimbusoft"));
					startActivity(i);
				} 
				catch( ActivityNotFoundException anf ) 
				{
					//No store app, fall back to the web store
					i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Nimbusoft"));
					startActivity(i);
				}
			}
		});
		
		
		// The dog and cat images check radio1 (type 2) and the X and O images check radio0 (type
		// 1), so tapping a picture is the same as tapping its radio button.
		imag_dog.setOnClickListener(new View.OnClickListener() 
		{
			 
			public void onClick(View v) {
				radioGroup1.check(R.id.main_g1_radio1);
			}
		});
		imag_cat.setOnClickListener(new View.OnClickListener() 
		{
			 
			public void onClick(View v) {
				radioGroup1.check(R.id.main_g1_radio1);
			}
		});
		imag_x.setOnClickListener(new View.OnClickListener() 
		{
			 
			public void onClick(View v) {
				radioGroup1.check(R.id.main_g1_radio0);
			}
		});
		imag_o.setOnClickListener(new View.OnClickListener() 
		{
			 
			public void onClick(View v) {
				radioGroup1.check(R.id.main_g1_radio0);
			}
		});
		//END OF LISTENERS
}

	private void radios()
	{
		
		int radioButtonId = radioGroup1.getCheckedRadioButtonId();
		// With nothing checked getCheckedRadioButtonId returns -1, which matches no case, so type
		// keeps its previous value (1 until a radio1 selection has been read).
		switch (radioButtonId)
		{
		
			case R.id.main_g1_radio1:
				type = 2;
				break;

			case R.id.main_g1_radio0:
				type = 1;
				break;
		}
		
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
		// The settings item shows dialog 0 and returns true to mark the event handled; other items
		// go to the default handling.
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
		// Only id 0 builds a dialog; the framework calls this once per id from showDialog and
		// reuses the result, and any other id returns null.
		switch(id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getResources().getString(R.string.hod));
			builder.setTitle("Nimbusoft");
			builder.setIcon(R.drawable.ic_launcher);
			// Tapping OK opens the payment page in whatever app handles web URLs.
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
