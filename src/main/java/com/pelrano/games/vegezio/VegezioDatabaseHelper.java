/*
 * Keeps the game's SQLite store of two tables: named text settings and one score row per level.
 * onCreate builds both tables and fills defaults, five settings and levels 1 to 48 at zero.
 * onUpgrade drops and rebuilds them, so an upgrade discards saved data. Each accessor opens its
 * own handle through the helper, runs one statement or query and closes the handle before
 * returning. Score values are read back in the order score, passed, carnivorous fed, gate
 * resistance, time elapsed, resources left, level points.
 */
package com.pelrano.games.vegezio;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class VegezioDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * These names are shared by the CREATE statements and every query, so a change here applies
	 * throughout.
	 */
	static final String gameLevelsScoreTable = "GAME_LEVELS_SCORE";
	
	static final String levelID = "LEVEL_ID";
	static final String passed = "PASSED";
	static final String score = "SCORE";
	
	static final String carnivorousFed = "CARNIVOROUS_FED";
	static final String gateResistance = "GATE_RESISTANCE";
	static final String timeElapsed = "TIME_ELAPSED";
	static final String resourcesLeft = "RESOURCES_LEFT";
	static final String levelPoints = "LEVEL_POINTS";
	
	static final String gameSettingsTable = "GAME_SETTINGS";
	static final String settingName = "SETTING_NAME";
	static final String settingValue = "SETTING_VALUE";
	
	static final String dbName = "VegezioDB";

	static final String TAG = "VegezioDatabaseHelper";
	
	static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	
	public VegezioDatabaseHelper(Context context) {
		// Schema version 1; raising it makes the framework call onUpgrade on existing databases.
		super(context, dbName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// LEVEL_ID is the primary key, so each level has at most one row, and every score column
		// is NOT NULL.
		database.execSQL("CREATE TABLE " + gameLevelsScoreTable + " (" + levelID + " INTEGER NOT NULL, " + passed + " INTEGER NOT NULL, " + score + " INTEGER NOT NULL, "
				 + carnivorousFed + " INTEGER NOT NULL, " + gateResistance + " INTEGER NOT NULL, " + timeElapsed + " INTEGER NOT NULL, " + resourcesLeft + " INTEGER NOT NULL, " + levelPoints + " INTEGER NOT NULL, " + "PRIMARY KEY (" + levelID + ") )");

		database.execSQL("CREATE TABLE " + gameSettingsTable + " (" + settingName + " TEXT PRIMARY KEY, " + settingValue + " TEXT)");
		// Defaults go through the handle passed in, because the helper's own getWritableDatabase
		// cannot be called while it is still creating the database.
		pregenerateGameSettings(database);
		pregenerateLevelsScore(database);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// Dropping both tables loses all progress and settings; onCreate then writes the defaults
		// again.
		database.execSQL("DROP TABLE IF EXISTS " + gameLevelsScoreTable);
		database.execSQL("DROP TABLE IF EXISTS " + gameSettingsTable);
		onCreate(database);
	}
	
	//=================Settings Section==================

	void pregenerateGameSettings(SQLiteDatabase database) {
		// One ContentValues is reused; each put replaces both keys, so every insert writes only
		// the current name and value.
		ContentValues row = new ContentValues();
		row.put(settingName, "SOUND");
		row.put(settingValue, "ON");
		database.insert(gameSettingsTable, settingName, row);
		
		row.put(settingName, "MUSIC");
		row.put(settingValue, "ON");
		database.insert(gameSettingsTable, settingName, row);
		
		row.put(settingName, "DIAMONDS");
		row.put(settingValue, "2000");
		database.insert(gameSettingsTable, settingName, row);
		
		row.put(settingName, "OPENED_LEVEL");
		// OPENED_LEVEL starts at -1 and DIAMONDS at 2000, both stored as text like every setting
		// value.
		row.put(settingValue, "-1");
		database.insert(gameSettingsTable, settingName, row);
		
		row.put(settingName, "LEVEL_POWERUP");
		row.put(settingValue, "");
		database.insert(gameSettingsTable, settingName, row);
	}

	public String loadGameSetting(String setting) {
		String loadedSetting = null;
		SQLiteDatabase db = getReadableDatabase();
		// The setting name is bound as a query argument, not concatenated into the SQL.
		Cursor settings = db.rawQuery("SELECT " + settingValue + " FROM " + gameSettingsTable + " WHERE " + settingName + "=?", new String[] {setting});

		// An unknown name logs a warning and returns null, so callers must handle null.
		if (settings.getCount() == 0) {
			Log.w(TAG, setting + " setting not found!!!");
		} else {
			settings.moveToFirst();
			loadedSetting = settings.getString(settings.getColumnIndexOrThrow(settingValue));
		}

		settings.close();
		db.close();
		return loadedSetting;
	}
	
	public void updateGameSetting (String setting, String value) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(settingValue, value);
		// Only an existing row changes; an unknown name matches nothing and no row is added.
		db.update(gameSettingsTable, values, settingName + "=?", new String[] {setting});
		db.close();
	}
	
	void createGameSettings (String setting, String value) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(settingName, setting);
		values.put(settingValue, value);
		// insert does not replace: a name already present breaks the primary key, and
		// SQLiteDatabase.insert returns -1 without adding a row.
		db.insert(gameSettingsTable, settingName, values);
		db.close();
	}
	
	//=================Levels Score Section==================
	
	void pregenerateLevelsScore(SQLiteDatabase database) {
		ContentValues row = new ContentValues();
		// Level IDs run from 1 to 48 without gaps, which loadLevelsScore relies on when it places
		// each row at index ID - 1.
		for(int i = 1; i <= 48; i++) {
			row.put(levelID, i);
			row.put(passed, 0);
			row.put(score, 0);
			row.put(carnivorousFed, 0);
			row.put(gateResistance, 0);
			row.put(timeElapsed, 0);
			row.put(resourcesLeft, 0);
			row.put(levelPoints, 0);
			
			database.insert(gameLevelsScoreTable, levelID, row);
		}
	}
	

	
	/**
	 * Overwrites all seven values of one level, with levelPointsNr stored as LEVEL_POINTS. A level
	 * with no row is left unchanged.
	 */
	public void updateLevelScore (int level, int scoreNumber, int passedOrNot, int carnivorousFedNr, int gateResistanceLeft, 
			int timeElapsedNr, int resourcesLeftNr, int levelPointsNr) {
		SQLiteDatabase db = getWritableDatabase();
		// Values are set by column name, so the argument order, with score before passed, need not
		// match the table's column order.
		db.execSQL("UPDATE " + gameLevelsScoreTable + " SET " + score + "=" +  scoreNumber + ", " + passed + "=" + passedOrNot + ", " + carnivorousFed + "=" + carnivorousFedNr + ", " 
			+ gateResistance + "=" + gateResistanceLeft + ", " + timeElapsed + "=" + timeElapsedNr + ", " + resourcesLeft + "=" + resourcesLeftNr + ", " + levelPoints + "=" + levelPointsNr + 
			" WHERE " + levelID + "=" + level);
		db.close();
	}
	
	public int[] loadLevelScore(int level) {
		SQLiteDatabase db = getReadableDatabase();
		// Seven -1 values come back when the level has no row; otherwise index 0 to 6 holds the
		// values in the order given in the SELECT.
		int[] levelScore = {-1,-1,-1,-1,-1,-1,-1};
		Cursor levelsScore = db.rawQuery("SELECT "+ score +", " + passed + ", " + carnivorousFed + ", " + gateResistance + ", " +
				timeElapsed + ", " + resourcesLeft + ", " + levelPoints + 	
				" FROM " + gameLevelsScoreTable + " WHERE " + levelID + "=?", new String[] {""+level});

		if (levelsScore.getCount() == 0) {
			Log.w(TAG, "level " + level + " not found!!!");
		} else {
			levelsScore.moveToFirst();
			levelScore[0] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(score));
			levelScore[1] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(passed));
			levelScore[2] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(carnivorousFed));
			levelScore[3] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(gateResistance));
			levelScore[4] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(timeElapsed));
			levelScore[5] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(resourcesLeft));
			levelScore[6] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(levelPoints));
			
		}
		levelsScore.close();
		db.close();
		return levelScore;
	}
	
	public int[][] loadLevelsScore() {
		SQLiteDatabase db = getReadableDatabase();
		// Seven values per level, in the same order as loadLevelScore.
		int scoreNr = 7;
		// Stays null when the table is empty, so callers get null rather than an empty array.
		int[][] levelsScoreTable = null;
		Cursor levelsScore = db.rawQuery("SELECT " + levelID + ", " + score + ", " + passed + ", " + carnivorousFed + ", " + gateResistance + ", " +
				timeElapsed + ", " + resourcesLeft + ", " + levelPoints + 	
				" FROM " + gameLevelsScoreTable + " ORDER BY " + levelID + " ASC", null);
		
		if (levelsScore.getCount() == 0) {
			Log.w(TAG, "Levels Score Empty!!!");
		} else {
			// The table is sized by the result count and each row lands at LEVEL_ID - 1: with the
			// 48 pregenerated levels, level 1 goes to index 0 and level 48 to index 47.
			levelsScoreTable = new int[levelsScore.getCount()][scoreNr];
			levelsScore.moveToFirst();
			while (!levelsScore.isAfterLast()) {
				levelsScoreTable[levelsScore.getInt(levelsScore.getColumnIndexOrThrow(levelID)) - 1][0] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(score));
				levelsScoreTable[levelsScore.getInt(levelsScore.getColumnIndexOrThrow(levelID)) - 1][1] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(passed));
				levelsScoreTable[levelsScore.getInt(levelsScore.getColumnIndexOrThrow(levelID)) - 1][2] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(carnivorousFed));
				levelsScoreTable[levelsScore.getInt(levelsScore.getColumnIndexOrThrow(levelID)) - 1][3] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(gateResistance));
				levelsScoreTable[levelsScore.getInt(levelsScore.getColumnIndexOrThrow(levelID)) - 1][4] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(timeElapsed));
				levelsScoreTable[levelsScore.getInt(levelsScore.getColumnIndexOrThrow(levelID)) - 1][5] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(resourcesLeft));
				levelsScoreTable[levelsScore.getInt(levelsScore.getColumnIndexOrThrow(levelID)) - 1][6] = levelsScore.getInt(levelsScore.getColumnIndexOrThrow(levelPoints));
				
				levelsScore.moveToNext();
			}
		}
		levelsScore.close();
		db.close();
		return levelsScoreTable;
	}
	
	void resetLevelsScore() {
		SQLiteDatabase db = getWritableDatabase();
		// No WHERE clause, so every level row is zeroed; the rows and their LEVEL_ID values stay.
		db.execSQL("UPDATE " + gameLevelsScoreTable + " SET " + 
		score+"=0"+" , "+passed+"=0"+" , "+carnivorousFed+"=0"+" , "+
		gateResistance+"=0"+" , "+timeElapsed+"=0"+" ,"+
		resourcesLeft+"=0"+" ,"+levelPoints+"=0"+" ");
		db.close();
	}
}
