/*
 * Runs one tic-tac-toe screen: onCreate reads the launch extras, picks a figure set and binds the
 * nine tiles, then startNewGame zeroes the scores and resetGui starts a round. Every tap and every
 * computer move goes through tileHasBeenSelected. It puts the mover's drawable on the tile, stores
 * that id in the tile's tag, and updates the TicTacToe engine. It then either ends the round with
 * a dialog or hands over the turn. In one-player mode the computer's cell is chosen on a worker
 * thread and applied on the UI thread only if the round counter has not changed. Banner and
 * interstitial ads and an analytics screen hit are also driven from here.
 */
package com.ixnono.tictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class HodTicTacToe extends Activity{

	private InterstitialAd interstitial;
	/**
	 * Created in onCreate on the UI thread, so runnables that the ad timer thread posts to it run
	 * on that thread.
	 */
	Handler uiHandler;
	/**
	 * Finished games since the activity was created; startNewGame does not reset it, so ad pacing
	 * carries across new games.
	 */
	int startCount = 0;
	
	private String number_of_players = "one";
	private String player_1_name = "player1";
	private String player_2_name = "Android";
	
	private int type = 1;
	private TextView textPlayer1, textPlayer2;
	/**
	 * Passed to the engine's reset each round; 1 makes the second side open, and 2 draws 0 or 1 at
	 * random every round.
	 */
	private int who_start = 0;
	/**
	 * Drawn on a tile when the engine says X is to move; comp_shape is drawn for O, which is also
	 * the second human in two-player mode. The CPU scans compare these ids against tile tags.
	 */
	private int player_shape = R.drawable.x;
	private int comp_shape = R.drawable.o;

	
	private Random _rand = new Random();

	

	/**
	 * Indexed [row][column]; wireGui fills it row by row from imgTile1 to imgTile9, so imgTile6 is
	 * [1][2].
	 */
	private ImageView[][] _tiles = new ImageView[3][3];

	private ImageView _imgFrogAwake = null;
	private ImageView _imgFrogAsleep = null;
	private ImageView _imgFlyAwake = null;
	private ImageView _imgFlyAsleep = null;

	public TextView _lblFrogScore = null;
	public TextView _lblFlyScore = null;

	private Button _btnNewGame = null;

	/**
	 * Holds the board that decides moves and winners; tile tags mirror it for the CPU scans, and
	 * isTileAvailable asks it before a scanned cell is used.
	 */
	private TicTacToe _ttt = new TicTacToe(0);

	private AlertDialog _alertDialogMessage = null;
	private AlertDialog _alertDialogGameOver = null;

	/**
	 * Incremented when the engine names X the winner, _flyWins when it names O; only startNewGame
	 * zeroes them.
	 */
	private int _frogWins = 0;
	private int _flyWins = 0;

	/**
	 * Written by the CPU worker thread and read by the runnable it posts to the UI thread; -1
	 * until a move has been chosen.
	 */
	private int _cpuRow = -1;
	private int _cpuCol = -1;

	private int _numPlayers = 1;
	/**
	 * Stays -1 unless a one-player launch supplied a difficulty; 0, 1 and 2 select easy, medium
	 * and hard in cpuSelectMove.
	 */
	private int _skillLevel = -1;

	private int figure_x_awake;
	private int figure_o_awake;
	private int figure_x_sleep;
	private int figure_o_sleep;
	private int icon_x_awake;
	private int icon_o_awake;
	private int icon_x_sleep;
	private int icon_o_sleep;

	
	@Override
	protected void onResume() {
		super.onResume();
		// Must be set before Analitic, which uses currentActivity as the context for its analytics
		// calls.
		GoogleAnalitic.GetInstanse().currentActivity = this;
		GoogleAnalitic.GetInstanse().Analitic("Game board");
	
	}
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflate our UI from its XML layout description.
		setContentView(R.layout.game);
		
		// The banner is requested at once; the interstitial only gets its ad unit here and is
		// first loaded after a finished game in tileHasBeenSelected.
		AdView adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	   
	    
	    uiHandler = new Handler();

		// wire up the game gui
		
		textPlayer1 = (TextView) findViewById(R.id.text_player1);
		textPlayer2 = (TextView) findViewById(R.id.text_player2);
		
		// Without extras every default above stays in force: one player, x against o, type 1 and
		// skill -1.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			
			
			number_of_players = extras.getString("number_of_players");

			who_start = extras.getInt("who_start");

			player_1_name = extras.getString("player_1_name");		
			textPlayer1.setText(player_1_name + " :");
			
			type = extras.getInt("type");
			
			
		}
		
		// Shapes and difficulty come from the extras only in one-player mode; two-player shapes
		// are fixed by type below.
		if (number_of_players.equals("one") && extras != null) {

			player_shape = extras.getInt("player_shape");

			comp_shape = extras.getInt("comp_shape");
			
			_skillLevel = extras.getInt("difficulty");

			_numPlayers = 1;
		}

		else if (number_of_players.equals("two")) {

			if (type == 1) {
				player_shape = R.drawable.x;
				comp_shape = R.drawable.o;

			} else {
				player_shape = R.drawable.bones;
				comp_shape = R.drawable.milk;
			}

			player_2_name = extras.getString("player_2_name");

			_numPlayers = 2;
			textPlayer2.setText(player_2_name + " :");
		}

		// Figures and icons depend on type alone: type 1 uses the x and o drawables, any other
		// value the dog and cat ones.
		if (type == 1) {
			figure_x_awake = R.drawable.x;
			figure_o_awake = R.drawable.o;
			figure_x_sleep = R.drawable.x_sleep;
			figure_o_sleep = R.drawable.o_sleep;
			icon_x_awake = R.drawable.x;
			icon_o_awake = R.drawable.o;
			icon_x_sleep = R.drawable.x_sleep;
			icon_o_sleep = R.drawable.o_sleep;
		} else {
			figure_x_awake = R.drawable.dog_awake;
			figure_o_awake = R.drawable.cat_awake;
			figure_x_sleep = R.drawable.dog_sleep;
			figure_o_sleep = R.drawable.cat_sleep;
			icon_x_awake = R.drawable.dog_awake;
			icon_o_awake = R.drawable.cat_awake;
			icon_x_sleep = R.drawable.dog_sleep;
			icon_o_sleep = R.drawable.cat_sleep;
		}
		// Views must be bound before startNewGame, because resetGui sets their images, tags and
		// visibility.
		wireGui();

		startNewGame();
	}

	public void wireGui() {

		_tiles[0][0] = (ImageView) findViewById(R.id.imgTile1);
		_tiles[0][1] = (ImageView) findViewById(R.id.imgTile2);
		_tiles[0][2] = (ImageView) findViewById(R.id.imgTile3);
		_tiles[1][0] = (ImageView) findViewById(R.id.imgTile4);
		_tiles[1][1] = (ImageView) findViewById(R.id.imgTile5);
		_tiles[1][2] = (ImageView) findViewById(R.id.imgTile6);
		_tiles[2][0] = (ImageView) findViewById(R.id.imgTile7);
		_tiles[2][1] = (ImageView) findViewById(R.id.imgTile8);
		_tiles[2][2] = (ImageView) findViewById(R.id.imgTile9);

		
		// When the single human plays o or milk, the Frog and Fly fields are bound to each other's
		// views and get the O and X figures, so the Frog fields keep the first player's figure;
		// the score labels are bound the same way in both branches.
		if(number_of_players.equals("one") && (player_shape == R.drawable.o || player_shape == R.drawable.milk)){
				_imgFlyAwake = (ImageView) findViewById(R.id.imgFrogAwake);
				_imgFlyAsleep = (ImageView) findViewById(R.id.imgFrogAsleep);
				_imgFrogAsleep = (ImageView) findViewById(R.id.imgFlyAsleep);
				_imgFrogAwake = (ImageView) findViewById(R.id.imgFlyAwake);
				
				_imgFlyAwake.setImageResource(figure_x_awake);
				_imgFlyAsleep.setImageResource(figure_x_sleep);
				_imgFrogAsleep.setImageResource(figure_o_sleep);
				_imgFrogAwake.setImageResource(figure_o_awake);
			
			}else{
				_imgFrogAwake = (ImageView) findViewById(R.id.imgFrogAwake);
				_imgFrogAsleep = (ImageView) findViewById(R.id.imgFrogAsleep);
				_imgFlyAsleep = (ImageView) findViewById(R.id.imgFlyAsleep);
				_imgFlyAwake = (ImageView) findViewById(R.id.imgFlyAwake);
				
				_imgFlyAwake.setImageResource(figure_o_awake);
				_imgFlyAsleep.setImageResource(figure_o_sleep);
				_imgFrogAsleep.setImageResource(figure_x_sleep);
				_imgFrogAwake.setImageResource(figure_x_awake);
			}

	

		_lblFrogScore = (TextView) findViewById(R.id.lblFrogScore);
		_lblFlyScore = (TextView) findViewById(R.id.lblFlyScore);
		_btnNewGame = (Button) findViewById(R.id.btnNewGame);

		_btnNewGame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startNewGame();
			}
		});// setOnClickListener
		// Both dialogs are built once and reused; OK on the game-over dialog starts the next round
		// through resetGui and keeps the scores.
		_alertDialogMessage = new AlertDialog.Builder(this).create();
		_alertDialogMessage.setButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// nada...
					}
				});

		_alertDialogGameOver = new AlertDialog.Builder(this).create();
		_alertDialogGameOver.setButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						resetGui();
					}
				});

	}

	public void resetGui() {

		int randStart = 0;
		// Cleared so that player taps are accepted at the start of the round. A new round number
		// drops a CPU move that is still being chosen for the old board.
		_cpuThinking = false;
		++_round;

		// The awake figure marks the side to move, so this shows the Frog side (engine X) to move
		// before the engine is reset.
		_imgFrogAsleep.setVisibility(View.INVISIBLE);
		_imgFlyAwake.setVisibility(View.INVISIBLE);
		_imgFrogAwake.setVisibility(View.VISIBLE);
		_imgFlyAsleep.setVisibility(View.VISIBLE);

		_lblFrogScore.setText(Integer.toString(_frogWins));
		_lblFlyScore.setText(Integer.toString(_flyWins));

		// reset to empty tiles and attached tile click listeners
		for (int i = 0; i < 3; ++i) {

			for (int j = 0; j < 3; ++j) {
				// Each tile gets a fresh listener every round, and its tag is set to the blank id
				// because scanRow, scanColumn and scanDiagonals read tags, not the engine.
				_tiles[i][j].setOnClickListener(new TileOnClickListener(this, i, j));
				_tiles[i][j].setImageResource(R.drawable.blank);
				_tiles[i][j].setTag(new Integer(R.drawable.blank));
			}

		}

		// reset game engine
		if (who_start == 2) {
			// Example: who_start 2 with nextInt(2) returning 1 resets the engine with 1 and takes
			// the branch below, as who_start 1 does.
			randStart = _rand.nextInt(2);
			_ttt.reset(randStart);
		} else {
			_ttt.reset(who_start);
		}

		// if the second side starts, the computer makes its move in single player mode
		if (who_start == 1 || randStart == 1) {

			_imgFrogAsleep.setVisibility(View.VISIBLE);
			_imgFlyAwake.setVisibility(View.VISIBLE);
			_imgFrogAwake.setVisibility(View.INVISIBLE);
			_imgFlyAsleep.setVisibility(View.INVISIBLE);

			if (_numPlayers == 1) {

				// The captured round lets the posted click be dropped if resetGui has run in the
				// meantime.
				final int round = _round;
				_cpuThinking = true;
				Thread cpuThread = new Thread(new Runnable() {
					public void run() {

						cpuSelectMove();

						// The move is applied on the UI thread through the listener type taps use;
						// _cpuThinking is already false by then, because cpuSelectMove clears it
						// before this post.
						_cpuHandler.post(new Runnable() {
							public void run() {
								if (round == _round)
									(new TileOnClickListener(HodTicTacToe.this, _cpuRow, _cpuCol))
											.onClick(null);
							}
						});

					}
				});
				cpuThread.start();

			}

		}

	}

	/**
	 * Zeroes both scores, unlike the game-over OK button, which calls resetGui alone.
	 */
	public void startNewGame() {

		// reset scores
		_frogWins = 0;
		_flyWins = 0;

		resetGui();

	}

	/**
	 * Handles human taps and the CPU's posted clicks alike. Taps are ignored while the CPU is
	 * choosing, an occupied cell shows a dialog and changes nothing, and any exception from the
	 * engine lookup drops the click.
	 */
	public void tileHasBeenSelected(TileOnClickListener tileListener) {

		if (_cpuThinking)
			return;

		try {

			if (_ttt.getValue(tileListener.getRow(), tileListener.getColumn()) != ' ') {
				_alertDialogMessage.setTitle("Wrong place!!");
				_alertDialogMessage.setMessage("Cell is already valued...");
				_alertDialogMessage.setIcon(R.drawable.ic_launcher);
				_alertDialogMessage.show();
				return;
			}

		} catch (Exception ex) {
			return;
		}

		// The tag is set along with the image because the CPU scans tell a tile's owner by
		// comparing its tag with player_shape or comp_shape.
		if (_ttt.whoseTurn() == 'X') {

			(_tiles[tileListener.getRow()][tileListener.getColumn()])
					.setImageResource(player_shape);
			(_tiles[tileListener.getRow()][tileListener.getColumn()])
					.setTag(new Integer(player_shape));

		} else {

			(_tiles[tileListener.getRow()][tileListener.getColumn()])
					.setImageResource(comp_shape);
			(_tiles[tileListener.getRow()][tileListener.getColumn()])
					.setTag(new Integer(comp_shape));

		}

		try {

			_ttt.makeMove(tileListener.getRow(), tileListener.getColumn());

		} catch (Exception ex) {

			// A failed move closes the activity.
			finish();

		}

		if (_ttt.whoIsWinner() != ' ') {

			String message = "";
			String title = " is the winner!";

			// X always places player_shape, so an X win is the first player's; message and icon
			// follow the shape that player uses. Example: player_shape milk gives the name plus "
			// the Cat win!" and the O-awake icon.
			if (_ttt.whoIsWinner() == 'X') {
				if (player_shape == R.drawable.x) {
					message = player_1_name + " win!";
					_alertDialogGameOver.setIcon(icon_x_awake);

				} else if (player_shape == R.drawable.bones) {
					message = player_1_name + " the Dog win!";
					_alertDialogGameOver.setIcon(icon_x_awake);

				} else if (player_shape == R.drawable.o) {
					message = player_1_name + " win!";
					_alertDialogGameOver.setIcon(icon_o_awake);

				} else if (player_shape == R.drawable.milk) {
					message = player_1_name + " the Cat win!";
					_alertDialogGameOver.setIcon(icon_o_awake);
				}
				_frogWins++;
			} else if (_ttt.whoIsWinner() == 'O') {
				// An O win belongs to the computer or the second player, so the icon is the figure
				// opposite to player_shape.
				if (player_shape == R.drawable.x) {
					message = player_2_name + " win!";
					_alertDialogGameOver.setIcon(icon_o_awake);
				} else if (player_shape == R.drawable.bones) {
					message = player_2_name + " the Cat win!";
					_alertDialogGameOver.setIcon(icon_o_awake);
				} else if (player_shape == R.drawable.o) {
					 message = player_2_name + " win!";
					_alertDialogGameOver.setIcon(icon_x_awake);
				} else if (player_shape == R.drawable.milk) {
					message = player_2_name + " the Dog win!";
					_alertDialogGameOver.setIcon(icon_x_awake);
				}

				_flyWins++;
			} else {
				// Any other non-blank result counts as a tie, shown with a randomly chosen
				// sleeping icon.
				if (_rand.nextInt(2) == 0)
					_alertDialogGameOver.setIcon(icon_o_sleep);
				else
					_alertDialogGameOver.setIcon(icon_x_sleep);
				title = "It's a TIE!";
				message = "No one really wins this time...";
			}

			_alertDialogGameOver.setMessage(message);
			_alertDialogGameOver.setTitle(title);
			_alertDialogGameOver.show();
		    
		    
		    
			// Worked through: games 1, 5, 9 load an interstitial, and games 4, 8, 12 try to show
			// it one second after the dialog opens.
			startCount++;
		    if(startCount%4==0){
		    // The one-second wait runs on its own thread so the UI thread is not blocked; the show
		    // is posted back through uiHandler.
		    Thread interThread = new Thread(new Runnable() {
		    	public void run() {
		    		
		    		
		    		try {
		    			Thread.sleep(1000);
		    		} catch (Exception e) {

		    		}

		    		
		    		uiHandler.post(new Runnable() {
		                public void run() {
		                	displayInterstitial();
		                }
		            });
		    		
		    	}

			});
		    interThread.start();
		    }
		   
		    if(startCount%4==1)
		    {
		    	
		    	AdRequest adRequest2 = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest2);
		    }
			

		} else {
			// No winner yet: the awake figures switch to the side now to move, and an O turn in
			// one-player mode starts the CPU just as resetGui does.
			if (_ttt.whoseTurn() == 'X') {

				_imgFrogAsleep.setVisibility(View.INVISIBLE);
				_imgFlyAwake.setVisibility(View.INVISIBLE);
				_imgFrogAwake.setVisibility(View.VISIBLE);
				_imgFlyAsleep.setVisibility(View.VISIBLE);

			} else {

				_imgFrogAsleep.setVisibility(View.VISIBLE);
				_imgFlyAwake.setVisibility(View.VISIBLE);
				_imgFrogAwake.setVisibility(View.INVISIBLE);
				_imgFlyAsleep.setVisibility(View.INVISIBLE);

				if (_numPlayers == 1) {

					final int round = _round;
					_cpuThinking = true;
					Thread cpuThread = new Thread(new Runnable() {
						public void run() {

							cpuSelectMove();

							_cpuHandler.post(new Runnable() {
								public void run() {
									if (round == _round)
										(new TileOnClickListener(HodTicTacToe.this, _cpuRow, _cpuCol))
												.onClick(null);
								}
							});

						}
					});
					cpuThread.start();

				}

			}
		}

	}
	
	

	/**
	 * Used by both the UI and the CPU threads; set when a CPU turn starts and cleared by
	 * cpuSelectMove once it has chosen, or by resetGui.
	 */
	boolean _cpuThinking = false;
	/**
	 * Incremented by each resetGui; volatile so that the worker thread sees, after its pause, a
	 * round change made on the UI thread.
	 */
	volatile int _round = 0;
	/**
	 * Created with the activity on the UI thread, so CPU moves posted to it run there.
	 */
	final Handler _cpuHandler = new Handler();

	/**
	 * Runs on a worker thread. The flag, also set before the thread starts, blocks taps during the
	 * pause, which is nextInt(1600) + 250, i.e. 250 to 1849 ms. If a new round began during the
	 * pause, no move is chosen and the flag is left to the new round.
	 */
	public void cpuSelectMove() {

		int round = _round;
		_cpuThinking = true;

		try {

			Thread.sleep(_rand.nextInt(1600) + 250);

		} catch (Exception ex) {
			// whoopsie
		}

		if (round != _round)
			return;

		// -1, the level when no difficulty was supplied, and any unknown level choose nothing and
		// leave _cpuRow and _cpuCol unchanged.
		switch (_skillLevel) {
		case -1:
			break;
		case 0:
			cpuSelectMoveEasy();
			break;
		case 1:
			cpuSelectMoveMedium();
			break;
		case 2:
			cpuSelectMoveHard();
			break;
		default:
			break;
		}

		_cpuThinking = false;

	}

	/**
	 * Draws random cells until the engine reports an empty one; each try picks any of the 9 cells
	 * with chance 1 in 9. An engine exception closes the activity.
	 */
	public void cpuSelectMoveEasy() {

		_cpuRow = _rand.nextInt(3);
		_cpuCol = _rand.nextInt(3);

		try {

			while (_ttt.getValue(_cpuRow, _cpuCol) != ' ') {
				_cpuRow = _rand.nextInt(3);
				_cpuCol = _rand.nextInt(3);
			}

		} catch (Exception ex) {
			finish();
		}

	}

	public void cpuSelectMoveMedium() {

		// nextInt(1000) returns 0 to 999, so 0 to 699, which is 70%, use the hard strategy and the
		// rest a random move.
		if (_rand.nextInt(1000) < 700) {
			cpuSelectMoveHard();
		} else {
			cpuSelectMoveEasy();
		}

	}

	public void cpuSelectMoveHard() {

		// First try to complete a line of our own, then block the player's,
		// otherwise fall back to a random free tile.
		HPoint selectDiagWinPoint = scanDiagonals(R.drawable.blank,
				comp_shape);
		if (selectDiagWinPoint != null) {

			_cpuRow = selectDiagWinPoint.getRow();
			_cpuCol = selectDiagWinPoint.getColumn();
			return;

		} else {
			// Rows and columns are interleaved as row 0, column 0, row 1 and so on, and the first
			// match in that order is used.
			for (int i = 0; i < 3; ++i) {

				HPoint selectRowWinPoint = scanRow(i, R.drawable.blank,
						comp_shape);
				if (selectRowWinPoint != null) {

					_cpuRow = selectRowWinPoint.getRow();
					_cpuCol = selectRowWinPoint.getColumn();
					return;

				} else {

					HPoint selectColWinPoint = scanColumn(i,
							R.drawable.blank, comp_shape);
					if (selectColWinPoint != null) {

						_cpuRow = selectColWinPoint.getRow();
						_cpuCol = selectColWinPoint.getColumn();
						return;

					}

				}

			}
		}

		// Blocking checks in the same order as winning, counting the player's shape instead of the
		// computer's.
		HPoint selectDiagStopPoint = scanDiagonals(R.drawable.blank,
				player_shape);
		if (selectDiagStopPoint != null) {

			_cpuRow = selectDiagStopPoint.getRow();
			_cpuCol = selectDiagStopPoint.getColumn();
			return;

		} else {

			for (int i = 0; i < 3; ++i) {

				HPoint selectRowStopPoint = scanRow(i, R.drawable.blank,
						player_shape);
				if (selectRowStopPoint != null) {

					_cpuRow = selectRowStopPoint.getRow();
					_cpuCol = selectRowStopPoint.getColumn();
					return;

				} else {

					HPoint selectColStopPoint = scanColumn(i,
							R.drawable.blank, player_shape);
					if (selectColStopPoint != null) {

						_cpuRow = selectColStopPoint.getRow();
						_cpuCol = selectColStopPoint.getColumn();
						return;

					}

				}
			}
		}

		// Reached when no line holds two of either shape with its third cell free.
		cpuSelectMoveEasy();

	}

	/**
	 * Counts tiles tagged with the given shape and keeps the last blank column. A cell is returned
	 * only when two match and the blank is empty in the engine; with three tiles the blank is then
	 * the only other tile. Example: tags [comp, blank, comp] give a count of 2 and column 1, so
	 * HPoint(row, 1).
	 */
	public HPoint scanRow(int row, int blankResourseId,
			int playerResourseId) {

		int numPlayerTiles = 0;
		int availableColumn = -1;

		for (int j = 0; j < 3; ++j) {
			if (_tiles[row][j].getTag().equals(
					new Integer(blankResourseId))) {

				availableColumn = j;
			}

			else if (_tiles[row][j].getTag().equals(
					new Integer(playerResourseId))) {

				++numPlayerTiles;
			}
		}

		if (isTileAvailable(row, availableColumn)) {

			if (numPlayerTiles == 2) {

				return new HPoint(row, availableColumn);

			}

		}

		return null;
	}

	/**
	 * Same rule as scanRow down one column: two matching tags plus a blank that the engine
	 * confirms empty yield that blank's cell.
	 */
	public HPoint scanColumn(int column, int blankResourseId,
			int playerResourseId) {

		int numPlayerTiles = 0;
		int availableRow = -1;

		for (int i = 0; i < 3; ++i) {

			if (_tiles[i][column].getTag().equals(
					new Integer(blankResourseId))) {

				availableRow = i;
			}

			else if (_tiles[i][column].getTag().equals(
					new Integer(playerResourseId))) {

				++numPlayerTiles;
			}
		}

		if (isTileAvailable(availableRow, column)) {

			if (numPlayerTiles == 2) {
				return new HPoint(availableRow, column);
			}

		}
		return null;

	}

	/**
	 * The main diagonal is checked first. The anti-diagonal is scanned, with the count and the free
	 * cell reset, only when the main one gives no move.
	 */
	public HPoint scanDiagonals(int blankResourseId, int playerResourseId) {

		int numPlayerTiles = 0;
		int availableRow = -1;
		int availableColumn = -1;
		int col = 0;

		for (int i = 0; i < 3; ++i) {

			if (_tiles[i][i].getTag().equals(new Integer(blankResourseId))) {

				availableRow = i;
				availableColumn = i;
			}

			else if (_tiles[i][i].getTag()
					.equals(new Integer(playerResourseId))) {
				++numPlayerTiles;
			}
		}

		if (!(numPlayerTiles == 2)
				|| !isTileAvailable(availableRow, availableColumn)) {

			numPlayerTiles = 0;
			availableRow = -1;
			availableColumn = -1;

			for (int i = 0; i < 3; ++i) {

				// Maps row i to column 2, 1, 0, so the anti-diagonal cells visited are (0,2),
				// (1,1) and (2,0).
				switch (i) {
				case 0:
					col = 2;
					break;
				case 1:
					col = 1;
					break;
				case 2:
					col = 0;
					break;
				default:
					break;
				}

				if (_tiles[i][col].getTag().equals(new Integer(blankResourseId))) {

					availableRow = i;
					availableColumn = col;
				}

				else if (_tiles[i][col].getTag().equals(
						new Integer(playerResourseId))) {

					++numPlayerTiles;
				}
			}

		}

		// Holds the main diagonal's values if that diagonal qualified, otherwise the
		// anti-diagonal's.
		if (isTileAvailable(availableRow, availableColumn)
				&& numPlayerTiles == 2) {

			return new HPoint(availableRow, availableColumn);

		}

		return null;

	}

	/**
	 * True only when the engine reports ' ' at the cell; any exception from the lookup, such as
	 * one caused by the -1 the scans pass when no blank was seen, gives false.
	 */
	private boolean isTileAvailable(int row, int column) {
		try {
			if (_ttt.getValue(row, column) == ' ') {

				return true;

			}
		} catch (Exception ex) {
			return false;
		}
		return false;
	}
	
	
	 /**
	  * If the interstitial has not finished loading, this game's showing is skipped.
	  */
	 public void displayInterstitial() {
		    if (interstitial.isLoaded()) {
		      interstitial.show();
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
		boolean result;
		int id = item.getItemId();
		// showDialog(0) has the activity build the dialog through onCreateDialog with id 0.
		if (id == R.id.action_settings) {
			showDialog(0);
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {

		AlertDialog alert = null;

		// Only id 0 builds a dialog; any other id returns null.
		switch (id) {

		case 0:

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getResources().getString(R.string.hod));
			builder.setTitle("HOD");
			builder.setIcon(R.drawable.ic_launcher);

			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

				// OK opens a fixed web page with ACTION_VIEW, in whichever app the device picks
				// for that URL.
				public void onClick(DialogInterface dialog, int id) {
					Intent pay = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=PLACEHOLDER_BUTTON_ID"));
	startActivity(pay);

				}

			});

			

			alert = builder.create();

			break;

		
		default:

		}

		return alert;

	}

}
