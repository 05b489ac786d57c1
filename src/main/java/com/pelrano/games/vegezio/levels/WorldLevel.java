/*
 * Holds the state of one playable level and the helpers its subclasses build on. That state covers
 * the level number, resources, scores, wave counters, an optional add-on, special defense and
 * gate, and flags for which screens were shown. Carnivorous objects for all waves sit in
 * carnLoaded, grouped wave after wave, with the count for each wave in wavesLength. nextLoadedWave
 * copies the current wave's group into carnivorouses and carnSortedList, advances currentWave and
 * schedules the wave start four seconds ahead. Subclasses supply background loading and disposal,
 * sign text and startNextWave, and can pick one of twelve protected builders that return a fresh
 * LevelPathInfo of sowing spots and path points.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.framework.Music;
import com.pelrano.games.framework.gl.Texture;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

import java.util.ArrayList;

/**
 * Cannot be instantiated directly. A concrete level must implement drawSignText, startNextWave,
 * loadBackground and disposeBackground, and may override getLevelMusic and drawStoryText.
 */
public abstract class WorldLevel {
    public static enum Season {WINTER, SPRING, SUMMER, AUTUMN};

    /**
     * These costs line up by name with the LevelAddOn constants below, for example FILL_POWER_2
     * with 1200. Within each kind the price grows with the tier, as in GATE_1 100, GATE_4 500,
     * GATE_8 1000.
     */
    static final public int FILL_POWER_1_COST = 400;
    static final public int FILL_POWER_2_COST = 1200;
    static final public int FILL_POWER_3_COST = 2000;
    static final public int RESOURCE_100_COST = 300;
    static final public int RESOURCE_400_COST = 900;
    static final public int RESOURCE_800_COST = 1500;
    static final public int SPECIAL_1_COST = 150;
    static final public int SPECIAL_4_COST = 700;
    static final public int SPECIAL_8_COST = 1000;
    static final public int GATE_1_COST = 100;
    static final public int GATE_4_COST = 500;
    static final public int GATE_8_COST = 1000;

    /**
     * Four kinds of add-on, each in three tiers. A level holds at most one of them in levelAddOn,
     * which the constructor leaves null.
     */
    static public enum LevelAddOn {
        FILL_POWER_1,
        FILL_POWER_2,
        FILL_POWER_3,
        RESOURCE_100,
        RESOURCE_400,
        RESOURCE_800,
        SPECIAL_1,
        SPECIAL_4,
        SPECIAL_8,
        GATE_1,
        GATE_4,
        GATE_8
    }

    /**
     * Final and set once by the constructor; getLevelMusic reaches the game object through it.
     */
    final public World world;

    /**
     * Both start at -1 from the constructor, a value a subclass replaces with the real level
     * number and starting resources.
     */
    public int levelNr, resources;
    public String name;
    /**
     * Null after construction. The getPathNInfo builders below each return a new instance that a
     * subclass can store here.
     */
    public LevelPathInfo levelPathInfo;
    public TextureRegion levelIcon, backgroundScreen, backgroundInfoScreen;
    public Texture backgroundAtlas;

    /**
     * Null until a subclass chooses one of the four seasons.
     */
    public Season season;
    public int levelScore, totalLevelScore;
    /**
     * currentWave counts the waves already released by nextLoadedWave and also serves as the index
     * of the next wave in wavesLength. isLastWave compares it with nrOfWaves.
     */
    public int nrOfWaves, currentWave;
    /**
     * Absolute wall-clock time in milliseconds, on the same clock as System.currentTimeMillis. It
     * stays 0 until a wave is scheduled, so before that currentWaveStartCountDownMillis returns a
     * large negative number.
     */
    public long currentWaveStartTimeMillis;
    public LevelAddOn levelAddOn;
    /**
     * Ten slots with only the first eight true, so by default the last two vegetables are
     * excluded.
     */
    public boolean[] vegetablesAllowed = {true, true, true, true, true, true, true, true, false, false}; // Allowed to sow for each veggie in the game
    /**
     * Ten slots with only the first three true by default.
     */
    public boolean[] carnivorousPresent = {true, true, true, false, false, false, false, false, false, false}; // Which Carns are present in this world
    /**
     * Null means the level has no special defense; getSpecialTexture then returns null.
     */
    public SpecialDefense specialDefense = null;
    public int specialDefenseShots = 0;
    /**
     * Null by default. getSpecialTexture picks its button region from specialDefense alone and
     * does not read this field.
     */
    public TextureRegion specialDefenseIcon = null;
    /**
     * Has no initialiser and is not set in the constructor, so it stays null until a subclass
     * assigns a Gate.
     */
    public Gate gate;
    /**
     * These initialisers give false, but the constructor then sets signShowed and storyShowed to
     * true. After construction only levelInfoShowed is still false.
     */
    public boolean storyShowed = false;
    public boolean signShowed = false;
    public boolean levelInfoShowed = false;
    public int levelTip = 0;

    /**
     * Package-private and created once in the constructor, so it exists for every level, but only
     * code in this package can reach it.
     */
    StringBuilder sb;
   
    /**
     * Carns enter this list through nextLoadedWave or a level's startNextWave, each one added to
     * carnSortedList as well.
     */
    final public ArrayList<Carnivorous> carnivorouses;     // Carns currently available in the garden
    /**
     * nextLoadedWave adds the same Carnivorous references here as to carnivorouses, so a change to
     * a carn shows through both lists. Adding, removing or reordering in one list leaves the other
     * untouched.
     */
    final public ArrayList<Carnivorous> carnSortedList;    // List for sorting carns

    /**
     * Null until a subclass fills it. nextLoadedWave needs it set, and at least as long as the sum
     * of wavesLength up to and including the current wave.
     */
    public ArrayList<Carnivorous> carnLoaded = null;    // All carns allocated to "wavesLength" waves
    /**
     * Example: wavesLength {3, 5, 2} describes ten carns. Wave 0 is at carnLoaded indices 0 to 2,
     * wave 1 at 3 to 7, and wave 2 at 8 and 9.
     */
    public int[] wavesLength = null;                   // For each wave a number of carns loaded


    // Initialise methods
    public WorldLevel(World world) {
        this.world = world;
        // -1 marks the number and resources as unset until a subclass constructor assigns them.
        this.levelNr = -1;
        this.name = null;
        this.resources = -1;
        this.levelPathInfo = null;
        this.levelIcon = null;
        this.backgroundAtlas = null;
        this.backgroundScreen = null;
        this.backgroundInfoScreen = null;
        this.season = null;
        this.levelScore = 0;
        this.totalLevelScore = 0;
        // With both counters at zero, the first nextLoadedWave releases wave 0. isLastWave is
        // already true while nrOfWaves is still 0.
        this.nrOfWaves = 0;
        this.currentWave = 0;
        this.currentWaveStartTimeMillis = 0L;
        this.levelAddOn = null;
        this.sb = new StringBuilder();

        // Both lists are final, so their references never change for the life of the level; their
        // contents start empty.
        this.carnivorouses = new ArrayList<>();
        this.carnSortedList = new ArrayList<>();

        // Overrides the false field initialisers. The sign and story count as already shown unless
        // a subclass sets these back to false.
        this.signShowed = true;
        this.storyShowed = true;
    }

    /**
     * Every level gets whatever Assets.loadJanuaryMusic returns for this world's glGame, unless a
     * subclass overrides this method.
     */
    public Music getLevelMusic() {
        return Assets.loadJanuaryMusic(this.world.glGame);
    }

    // Update methods
    abstract public void drawSignText();

    /**
     * Empty by default, so a level without story text needs no override.
     */
    public void drawStoryText() {

    }

    /**
     * The base class gives this no body, unlike nextLoadedWave, so how a wave is built is entirely
     * up to each subclass.
     */
    abstract public void startNextWave();

    
    /**
     * Declared as the counterpart of loadBackground below.
     */
    abstract public void disposeBackground();
    
	/**
	 * Positive while the wave start lies ahead, zero at that moment, and negative afterwards.
	 * Example: right after nextLoadedWave it is about 4000, 1500 ms later about 2500, and 5000 ms
	 * later about -1000.
	 */
	public long currentWaveStartCountDownMillis() {
		return currentWaveStartTimeMillis - System.currentTimeMillis();
	}

    /**
     * Maps the special defense to its button: RAIN gives rainButton, while SHEEPDOG, THREE, FOUR
     * and FIVE all give sheepDogButton. The == checks work on enum constants and tolerate a null
     * specialDefense, which falls through to return null.
     */
    public TextureRegion getSpecialTexture() {
        if (this.specialDefense == SpecialDefense.SHEEPDOG) {
            return Assets.sheepDogButton;
        } else if (this.specialDefense == SpecialDefense.RAIN) {
            return Assets.rainButton;
        } else if (this.specialDefense == SpecialDefense.THREE) {
            return Assets.sheepDogButton;
        } else if (this.specialDefense == SpecialDefense.FOUR) {
            return Assets.sheepDogButton;
        } else if (this.specialDefense == SpecialDefense.FIVE) {
            return Assets.sheepDogButton;
        }
        return null;
    }

    /**
     * Counts carns in carnivorouses whose fed flag is set, walking the list by index; an empty
     * list gives 0. Carns still waiting in carnLoaded are not counted.
     */
    public int getCarnivorousFedCount() {
        int carnFed = 0;
        for (int i = 0; i < this.carnivorouses.size(); i++) {
            if (this.carnivorouses.get(i).fed) {
                carnFed++;
            }
        }
        return carnFed;
    }

    /**
     * True once currentWave has caught up with nrOfWaves. Example: with nrOfWaves 3, it turns true
     * when the third nextLoadedWave call moves currentWave from 2 to 3. Because it is an equality
     * test, it turns false again if currentWave passes nrOfWaves.
     */
    public boolean isLastWave() {
        return this.currentWave == this.nrOfWaves;
    }

    /**
     * The base class leaves backgroundAtlas, backgroundScreen and backgroundInfoScreen null, so
     * whatever they hold comes from subclasses.
     */
    abstract public void loadBackground();
    
    /**
     * Five options. getSpecialTexture gives RAIN its own button and the other four the sheep dog
     * button.
     */
    public enum SpecialDefense {
        SHEEPDOG,
        RAIN,
        THREE,
        FOUR,
        FIVE
    }

    /**
     * CODE BELOW IS FOR THE LIST WITH VEGETABLE PLACEHOLDERS AND PATH POINTS
     */

    protected LevelPathInfo getPath1Info() {
        // Each builder returns a new LevelPathInfo, so callers never share lists, and adds spots
        // and points in order. The order of pathPoints is the waypoint order marked by the
        // trailing index comments, and every layout starts at x 0. This one has two rows of eight
        // spots, at y 218 and 141, spaced 49 apart from x 60 to 60 + 7 × 49 = 403. A straight
        // three-point path runs along y 177 between the rows.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(60f, 218f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(109f, 218f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(158f, 218f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(207f, 218f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(256f, 218f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(305f, 218f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(354f, 218f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(403f, 218f));
        // The second row repeats the same eight x positions 77 units lower.
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(60f, 141f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(109f, 141f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(158f, 141f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(207f, 141f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(256f, 141f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(305f, 141f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(354f, 141f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(403f, 141f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 177f));     //0
        // The path crosses the field in one horizontal line, so this middle point does not change
        // direction.
        info.pathPoints.add(new Vector2(230f, 177f));   //1
        // Ends at x 500, while every other layout here ends at x 506.
        info.pathPoints.add(new Vector2(500f, 177f));   //2

        return info;
    }

    protected LevelPathInfo getPath2Info() {
        // Eighteen spots and four points form an L-shaped route: right along y 250 to x 246, down
        // to y 60, then right to the edge at x 506.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(59f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(108f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(157f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(206f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(255f, 294f));
        // The rows at y 294 and 217 flank the first horizontal leg at y 250.
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(59f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(108f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(157f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(206f, 217f));
        // The column at x 206 runs on the left of the vertical leg at x 246, from y 164 down to 58
        // in steps of 53.
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(206f, 164f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(206f, 111f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(206f, 58f));
        // The column at x 280 lines the vertical leg on its right, then turns into a row at y 101
        // above the final leg at y 60.
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(280f, 260f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(280f, 207f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(280f, 154f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(280f, 101f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(329f, 101f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(378f, 101f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 250f));     //0
        info.pathPoints.add(new Vector2(246f, 250f));   //1
        info.pathPoints.add(new Vector2(246f, 60f));    //2
        info.pathPoints.add(new Vector2(506f, 60f));    //3

        return info;
    }

    protected LevelPathInfo getPath3Info() {
        // Nineteen spots and eight points form a descending staircase. Three right-and-down steps
        // at x 167, 270 and 375 take the route from y 250 to 60 before it leaves at x 506.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(59f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(108f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(157f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(202f, 270f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(80f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(129f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(202f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(251f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(300f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(307f, 158f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(356f, 158f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(404f, 154f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(129f, 162f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(184f, 139f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(232f, 139f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(239f, 86f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(288f, 81f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(337f, 81f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(410f, 102f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 250f));     //0
        info.pathPoints.add(new Vector2(167f, 250f));   //1
        // Each pair of points shares x for a drop, then y for a run; this first drop is 75 units,
        // from 250 to 175.
        info.pathPoints.add(new Vector2(167f, 175f));   //2
        info.pathPoints.add(new Vector2(270f, 175f));   //3
        info.pathPoints.add(new Vector2(270f, 116f));   //4
        info.pathPoints.add(new Vector2(375f, 116f));   //5
        info.pathPoints.add(new Vector2(375f, 60f));    //6
        info.pathPoints.add(new Vector2(506f, 60f));    //7

        return info;
    }

    protected LevelPathInfo getPath4Info() {
        // Fifteen spots and fourteen points. The route drops in steps from y 233 to a low point at
        // y 75 between x 186 and 258, then climbs in mirrored steps to y 231 and leaves at x 506.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(74f, 238f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(123f, 238f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(315f, 239f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(364f, 239f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(74f, 162f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(147f, 175f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(196f, 175f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(243f, 175f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(292f, 175f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(364f, 162f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(98f, 99f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(147f, 99f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(220f, 111f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(292f, 99f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(341f, 99f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 233f));     //0
        info.pathPoints.add(new Vector2(40f, 233f));    //1
        info.pathPoints.add(new Vector2(40f, 201f));    //2
        info.pathPoints.add(new Vector2(112f, 201f));   //3
        info.pathPoints.add(new Vector2(112f, 136f));   //4
        info.pathPoints.add(new Vector2(186f, 136f));   //5
        // Points 6 and 7 form the bottom of the valley at y 75; from point 8 on, the steps go back
        // up.
        info.pathPoints.add(new Vector2(186f, 75f));    //6
        info.pathPoints.add(new Vector2(258f, 75f));    //7
        info.pathPoints.add(new Vector2(258f, 136f));   //8
        info.pathPoints.add(new Vector2(329f, 136f));   //9
        info.pathPoints.add(new Vector2(329f, 196f));   //10
        info.pathPoints.add(new Vector2(401f, 196f));   //11
        info.pathPoints.add(new Vector2(401f, 231f));   //12
        info.pathPoints.add(new Vector2(506f, 231f));   //13

        return info;
    }

    protected LevelPathInfo getPath5Info() {
        // Twenty spots and twelve points. The route zigzags between a low band near y 123 and a
        // high band near y 200, turning at x 105, 178, 249, 322 and 393, and leaves along y 122.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(65f, 240f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(114f, 240f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(163f, 240f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(213f, 240f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(262f, 240f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(311f, 240f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(361f, 240f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(410f, 240f));
        // The middle row at y 163 uses a wider spacing of about 73 units, so each spot sits
        // between two vertical legs of the path, for example 138 between 105 and 178.
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(65f, 163f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(138f, 163f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(211f, 163f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(283f, 163f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(356f, 163f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(114f, 86f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(163f, 86f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(213f, 86f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(262f, 86f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(311f, 86f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(361f, 86f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(410f, 86f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 198f));     //0
        info.pathPoints.add(new Vector2(105f, 198f));   //1
        info.pathPoints.add(new Vector2(105f, 124f));   //2
        info.pathPoints.add(new Vector2(178f, 124f));   //3
        info.pathPoints.add(new Vector2(178f, 201f));   //4
        info.pathPoints.add(new Vector2(249f, 201f));   //5
        info.pathPoints.add(new Vector2(249f, 123f));   //6
        info.pathPoints.add(new Vector2(322f, 123f));   //7
        info.pathPoints.add(new Vector2(322f, 198f));   //8
        info.pathPoints.add(new Vector2(393f, 198f));   //9
        info.pathPoints.add(new Vector2(393f, 122f));   //10
        info.pathPoints.add(new Vector2(506f, 122f));   //11

        return info;
    }

    protected LevelPathInfo getPath6Info() {
        // Twenty-one spots and sixteen points. The route sweeps up and down between y 62 and about
        // 251 at x 21, 94, 166, 238, 311 and 382. It then makes a short drop at x 411 to y 120
        // before leaving.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(105f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(154f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(251f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(300f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(397f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(420f, 86f));
        // The columns at x 56, 202 and 347 sit in alternate gaps between the vertical legs, for
        // example 56 between 21 and 94. The columns at 129 and 274 fill the remaining gaps.
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(56f, 238f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(202f, 238f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(347f, 238f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(129f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(274f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(56f, 169f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(202f, 169f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(347f, 169f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(129f, 148f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(274f, 148f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(56f, 101f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(202f, 101f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(347f, 101f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(129f, 79f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(274f, 79f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 253f));     //0
        info.pathPoints.add(new Vector2(21f, 253f));    //1
        info.pathPoints.add(new Vector2(21f, 62f));     //2
        info.pathPoints.add(new Vector2(94f, 62f));     //3
        info.pathPoints.add(new Vector2(94f, 251f));    //4
        info.pathPoints.add(new Vector2(166f, 251f));   //5
        info.pathPoints.add(new Vector2(166f, 62f));    //6
        info.pathPoints.add(new Vector2(238f, 62f));    //7
        info.pathPoints.add(new Vector2(238f, 251f));   //8
        info.pathPoints.add(new Vector2(311f, 251f));   //9
        info.pathPoints.add(new Vector2(311f, 62f));    //10
        info.pathPoints.add(new Vector2(382f, 62f));    //11
        info.pathPoints.add(new Vector2(382f, 251f));   //12
        info.pathPoints.add(new Vector2(411f, 251f));   //13
        info.pathPoints.add(new Vector2(411f, 120f));   //14
        info.pathPoints.add(new Vector2(506f, 120f));   //15

        return info;
    }

    protected LevelPathInfo getPath7Info() {
        // Twenty-three spots sit in three rows at y 255, 178 and 102, with eight points. The route
        // sweeps right along y 214 to x 395, drops to 137, runs back left to x 26, drops to 62 and
        // leaves along the bottom.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(62f, 255f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(111f, 255f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(160f, 255f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(210f, 255f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(259f, 255f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(308f, 255f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(358f, 255f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(407f, 255f));
        // The middle row stops at x 358 with seven spots, while the rows above and below reach x
        // 407.
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(62f, 178f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(111f, 178f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(160f, 178f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(210f, 178f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(259f, 178f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(308f, 178f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(358f, 178f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(62f, 102f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(111f, 102f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(160f, 102f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(210f, 102f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(259f, 102f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(308f, 102f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(358f, 102f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(407f, 102f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 268f));     //0
        info.pathPoints.add(new Vector2(28f, 268f));    //1
        info.pathPoints.add(new Vector2(28f, 214f));    //2
        info.pathPoints.add(new Vector2(395f, 214f));   //3
        info.pathPoints.add(new Vector2(395f, 137f));   //4
        info.pathPoints.add(new Vector2(26f, 137f));    //5
        info.pathPoints.add(new Vector2(26f, 62f));     //6
        info.pathPoints.add(new Vector2(506f, 62f));    //7

        return info;
    }

    protected LevelPathInfo getPath8Info() {
        // Twenty-two spots and eighteen points, with a route that doubles back several times. It
        // runs right along y 260, makes a short dip and rise between x 407 and 261, goes left
        // along y 184 to x 99, and reaches the bottom left at x 14. From there it climbs at x 174
        // to y 157, crosses to x 359, comes down and back to x 247, then leaves along y 52.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(62f, 301f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(116f, 301f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(170f, 301f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(224f, 301f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(280f, 301f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(335f, 301f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(391f, 301f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(125f, 224f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(175f, 224f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(224f, 224f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(370f, 224f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(62f, 186f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(297f, 199f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(62f, 133f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(136f, 146f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(210f, 123f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(265f, 123f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(320f, 123f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(395f, 147f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(136f, 93f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(210f, 69f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(395f, 93f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 260f));     //0
        info.pathPoints.add(new Vector2(407f, 260f));   //1
        info.pathPoints.add(new Vector2(407f, 183f));   //2
        info.pathPoints.add(new Vector2(336f, 183f));   //3
        info.pathPoints.add(new Vector2(336f, 233f));   //4
        info.pathPoints.add(new Vector2(261f, 233f));   //5
        info.pathPoints.add(new Vector2(261f, 184f));   //6
        info.pathPoints.add(new Vector2(99f, 184f));    //7
        info.pathPoints.add(new Vector2(99f, 93f));     //8
        info.pathPoints.add(new Vector2(14f, 93f));     //9
        info.pathPoints.add(new Vector2(14f, 51f));     //10
        info.pathPoints.add(new Vector2(174f, 51f));    //11
        info.pathPoints.add(new Vector2(174f, 157f));   //12
        info.pathPoints.add(new Vector2(359f, 157f));   //13
        info.pathPoints.add(new Vector2(359f, 84f));    //14
        info.pathPoints.add(new Vector2(247f, 84f));    //15
        info.pathPoints.add(new Vector2(247f, 52f));    //16
        info.pathPoints.add(new Vector2(506f, 52f));    //17

        return info;
    }

    protected LevelPathInfo getPath9Info() {
        // Sixteen spots and thirty-four points, the most of any layout here. The route starts low
        // at y 51 and repeats one pattern four times, about 99 units further right each time. Each
        // pattern goes up to about y 127, left, up to about 204, right, up to about 257, a short
        // step right, then straight down to about 52.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(110f, 300f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(208f, 300f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(309f, 300f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(408f, 300f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(61f, 246f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(159f, 246f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(259f, 246f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(359f, 246f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(61f, 92f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(159f, 92f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(259f, 92f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(359f, 92f));
        // The spots at y 168 sit between the two vertical legs of each repetition, for example x
        // 85 between 48 and 97, and x 184 between 149 and 196.
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(85f, 168f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(184f, 168f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(282f, 168f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(383f, 168f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 51f));     //0
        info.pathPoints.add(new Vector2(97f, 51f));    //1
        info.pathPoints.add(new Vector2(97f, 128f));   //2
        info.pathPoints.add(new Vector2(48f, 128f));   //3
        info.pathPoints.add(new Vector2(48f, 204f));   //4
        info.pathPoints.add(new Vector2(96f, 204f));   //5
        info.pathPoints.add(new Vector2(96f, 258f));   //6
        info.pathPoints.add(new Vector2(124f, 258f));   //7
        info.pathPoints.add(new Vector2(124f, 52f));    //8
        info.pathPoints.add(new Vector2(196f, 52f));   //9
        info.pathPoints.add(new Vector2(196f, 126f));   //10
        info.pathPoints.add(new Vector2(149f, 126f));    //11
        info.pathPoints.add(new Vector2(149f, 202f));   //12
        info.pathPoints.add(new Vector2(196f, 202f));   //13
        info.pathPoints.add(new Vector2(196f, 254f));   //14
        info.pathPoints.add(new Vector2(222f, 254f));    //15
        info.pathPoints.add(new Vector2(222f, 51f));    //16
        info.pathPoints.add(new Vector2(293f, 51f));   //17
        info.pathPoints.add(new Vector2(293f, 126f));   //18
        info.pathPoints.add(new Vector2(248f, 126f));   //19
        info.pathPoints.add(new Vector2(248f, 203f));   //20
        info.pathPoints.add(new Vector2(294f, 203f));   //21
        info.pathPoints.add(new Vector2(294f, 257f));   //22
        info.pathPoints.add(new Vector2(322f, 257f));   //23
        info.pathPoints.add(new Vector2(322f, 52f));    //24
        info.pathPoints.add(new Vector2(394f, 52f));   //25
        info.pathPoints.add(new Vector2(394f, 127f));   //26
        info.pathPoints.add(new Vector2(348f, 127f));   //27
        info.pathPoints.add(new Vector2(348f, 203f));   //28
        info.pathPoints.add(new Vector2(394f, 203f));   //29
        info.pathPoints.add(new Vector2(394f, 256f));   //30
        info.pathPoints.add(new Vector2(421f, 256f));   //31
        info.pathPoints.add(new Vector2(421f, 52f));    //32
        info.pathPoints.add(new Vector2(506f, 52f));    //33

        return info;
    }
    
    protected LevelPathInfo getPath10Info() {
        // Twenty-three spots and eighteen points. After a loop on the left (down at x 102, back up
        // at x 26), the route runs right along y 250 and down at x 262. It then goes back left to
        // x 128 and right along y 127, crossing its own leg at x 262, to x 424. Finally it goes
        // down, back left to x 290, up to y 252, and out along y 230.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(63f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(113f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(162f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(211f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(260f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(310f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(359f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(408f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(63f, 194f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(63f, 143f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(63f, 93f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(168f, 218f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(137f, 170f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(162f, 94f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(226f, 217f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(226f, 170f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(226f, 94f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(325f, 218f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(325f, 170f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(325f, 94f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(384f, 218f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(389f, 170f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(385f, 94f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 254f));     //0
        info.pathPoints.add(new Vector2(102f, 254f));   //1
        info.pathPoints.add(new Vector2(102f, 54f));   //2
        info.pathPoints.add(new Vector2(26f, 54f));   //3
        info.pathPoints.add(new Vector2(26f, 227f));   //4
        info.pathPoints.add(new Vector2(132f, 227f));   //5
        info.pathPoints.add(new Vector2(132f, 250f));    //6
        info.pathPoints.add(new Vector2(262f, 250f));   //7
        info.pathPoints.add(new Vector2(262f, 54f));    //8
        info.pathPoints.add(new Vector2(128f, 54f));   //9
        info.pathPoints.add(new Vector2(128f, 127f));   //10
        info.pathPoints.add(new Vector2(424f, 127f));    //11
        info.pathPoints.add(new Vector2(424f, 55f));   //12
        info.pathPoints.add(new Vector2(290f, 55f));   //13
        info.pathPoints.add(new Vector2(290f, 252f));   //14
        info.pathPoints.add(new Vector2(422f, 252f));    //15
        info.pathPoints.add(new Vector2(422f, 230f));    //16
        info.pathPoints.add(new Vector2(506f, 230f));   //17

        return info;
    }

    protected LevelPathInfo getPath11Info() {
        // Twenty-three spots and eighteen points. The route runs right along y 260 to x 420, comes
        // straight back left along y 232 to x 14, then winds through the lower half to leave along
        // y 122.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(63f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(113f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(162f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(211f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(260f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(310f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(359f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(408f, 294f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(50f, 196f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(100f, 196f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(174f, 171f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(249f, 195f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(301f, 195f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(352f, 195f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(404f, 195f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(249f, 140f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(50f, 94f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(325f, 112f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(375f, 112f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(124f, 61f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(173f, 61f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(223f, 61f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(272f, 61f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 260f));     //0
        info.pathPoints.add(new Vector2(420f, 260f));   //1
        info.pathPoints.add(new Vector2(420f, 232f));   //2
        info.pathPoints.add(new Vector2(14f, 232f));   //3
        info.pathPoints.add(new Vector2(14f, 156f));   //4
        info.pathPoints.add(new Vector2(138f, 156f));   //5
        info.pathPoints.add(new Vector2(138f, 206f));    //6
        info.pathPoints.add(new Vector2(210f, 206f));   //7
        info.pathPoints.add(new Vector2(210f, 129f));    //8
        info.pathPoints.add(new Vector2(14f, 129f));   //9
        info.pathPoints.add(new Vector2(14f, 56f));   //10
        info.pathPoints.add(new Vector2(86f, 56f));    //11
        info.pathPoints.add(new Vector2(86f, 96f));   //12
        info.pathPoints.add(new Vector2(287f, 99f));   //13
        info.pathPoints.add(new Vector2(287f, 146f));   //14
        info.pathPoints.add(new Vector2(413f, 146f));    //15
        info.pathPoints.add(new Vector2(413f, 122f));    //16
        info.pathPoints.add(new Vector2(506f, 122f));   //17

        return info;
    }

    protected LevelPathInfo getPath12Info() {
        // Twenty-one spots and twenty-four points. The route enters low at y 56 and works back and
        // forth along the bottom. It climbs through the middle along y 128 to 130 and 180, then
        // leaves high along y 229.
        LevelPathInfo info = new LevelPathInfo();
        // Veggie placeholders
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(124f, 303f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(174f, 303f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(75f, 249f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(149f, 226f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(223f, 249f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(277f, 249f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(330f, 249f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(382f, 249f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(50f, 173f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(99f, 173f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(149f, 173f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(347f, 171f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(399f, 171f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(222f, 147f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(272f, 147f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(50f, 71f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(123f, 94f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(173f, 94f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(246f, 70f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(320f, 94f));
        info.vegetablesPlaceHolders.add(new VegetablePlaceHolder(386f, 94f));

        // Path points
        info.pathPoints.add(new Vector2(0f, 56f));     //0
        info.pathPoints.add(new Vector2(14f, 56f));   //1
        info.pathPoints.add(new Vector2(14f, 104f));   //2
        info.pathPoints.add(new Vector2(86f, 104f));   //3
        info.pathPoints.add(new Vector2(86f, 52f));   //4
        info.pathPoints.add(new Vector2(208f, 52f));   //5
        info.pathPoints.add(new Vector2(208f, 104f));    //6
        info.pathPoints.add(new Vector2(282f, 104f));   //7
        info.pathPoints.add(new Vector2(282f, 54f));    //8
        info.pathPoints.add(new Vector2(422f, 54f));   //9
        info.pathPoints.add(new Vector2(422f, 128f));   //10
        info.pathPoints.add(new Vector2(309f, 128f));    //11
        info.pathPoints.add(new Vector2(309f, 180f));   //12
        info.pathPoints.add(new Vector2(186f, 180f));   //13
        info.pathPoints.add(new Vector2(186f, 130f));   //14
        info.pathPoints.add(new Vector2(14f, 130f));    //15
        info.pathPoints.add(new Vector2(14f, 207f));   //16
        info.pathPoints.add(new Vector2(111f, 207f));   //17
        info.pathPoints.add(new Vector2(111f, 259f));   //18
        info.pathPoints.add(new Vector2(186f, 259f));   //19
        info.pathPoints.add(new Vector2(186f, 208f));   //20
        info.pathPoints.add(new Vector2(423f, 208f));    //21
        info.pathPoints.add(new Vector2(423f, 229f));    //22
        info.pathPoints.add(new Vector2(506f, 229f));   //23

        return info;
    }

	/**
	 * Releases the wave at index currentWave. It needs carnLoaded and wavesLength set, currentWave
	 * below wavesLength.length, and carnLoaded long enough; otherwise it throws. If carnLoaded
	 * runs short mid-loop, the earlier carns of that wave are already added and currentWave stays
	 * unchanged.
	 */
	public void nextLoadedWave() {
		// Carns of earlier waves come first in carnLoaded
		int startIdx = 0;
		// The start offset is the sum of the lengths of all earlier waves. Example: wavesLength
		// {3, 5, 2} with currentWave 1 gives startIdx 3.
		for (int i = 0; i < this.currentWave; i++) {
			startIdx += wavesLength[i];
		}
		// In the same example this adds carnLoaded indices 3 to 7 to both lists, in order. A wave
		// length of 0 adds nothing but still advances the wave.
		for (int i = 0; i < wavesLength[this.currentWave]; i++) {
			this.carnivorouses.add(this.carnLoaded.get(startIdx + i));
			this.carnSortedList.add(this.carnLoaded.get(startIdx + i));
		}
		// Incremented only after copying, because the loops above read currentWave as the index of
		// the wave being released.
		this.currentWave++;
		// The new wave starts 4000 ms from now, so currentWaveStartCountDownMillis reads about
		// 4000 right after this call.
		this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
	}
}
