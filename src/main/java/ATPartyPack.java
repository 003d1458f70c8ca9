/*
 * Runs three small two-player minigames inside one MIDlet. Their game state lives in the MIDlet's
 * fields, and the nested canvas classes share it through their app reference. A java.util.Timer
 * runs FieldMover every 100 ms. While state is 10 that tick makes GameCanvas repaint; in any other
 * state it lets Intro apply the pending menu selection and repaint, so every game advances inside
 * a paint method at about ten frames a second. Key handlers mostly set flags and counters that the
 * next paint reads. Intro shows the loading bar, title and main menu, GameCanvas the game
 * selection and levels 1 to 3, Gameover the result after End, Text the help and about Forms, and
 * the best level-3 distance is kept as one byte in a RecordStore.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The MIDlet implements SoundListener, but its soundStateChanged callback is empty, so sound state
 * events change nothing.
 */
public class ATPartyPack extends MIDlet implements SoundListener {

    /**
     * Display for this MIDlet; every screen switch in the nested classes goes through setCurrent
     * on this object.
     */
    Display display;
    Intro intro;
    GameCanvas gameCanvas;
    Gameover gameover;

    /**
     * Timer task that drives all repaints; startApp replaces it with a fresh instance before
     * scheduling, because a TimerTask that has been scheduled once cannot be scheduled again.
     */
    FieldMover mover = new FieldMover(this);
    /**
     * Cancelled and recreated in startApp, since a cancelled java.util.Timer accepts no new tasks.
     */
    Timer timer = new Timer();
    int lev;
    /**
     * Counts level-3 paints and is held at 2; GameCanvas.scroll pauses automatically only when it
     * is 2 and the canvas is no longer shown. Every path that leaves a game sets it back to 0.
     */
    public int gamePaint;
    /**
     * 1 while RIGHT is held in level 2 with player 10; each paint then subtracts 4 from xc1,
     * scrolling the field.
     */
    public int scrollRight;
    /**
     * 1 while LEFT is held in level 2 with player 10; each paint then adds 4 to xc1.
     */
    public int scrollLeft;
    public int tx;

    public int ty = 120;
    public int p1;
    /**
     * Helicopter heading in player-10 mode: 0 moves hcx right by 4 per paint, 1 moves it left by 4
     * and draws the image mirrored.
     */
    public int dh;
    /**
     * When 1, each player-10 paint moves owgy1 by 3 pixels within its clamp; keyReleased sets
     * these back to 0.
     */
    public int moveUp;
    public int moveDown;
    /**
     * Facing of the walking figure in player-10 mode: 0 draws owg unchanged, 1 draws it mirrored;
     * set by the LEFT and RIGHT handlers.
     */
    public int diro;


    /**
     * Loop bound for the goat pass in player-10 mode; the paint sets it to 10 on each frame before
     * the loop.
     */
    public int lgot;
    /**
     * 0 means the images for the current level are not loaded yet; the paint paths call gameimg
     * and set it to 1, and the return-to-menu paths set it back to 0 so the next chosen level
     * loads its own set.
     */
    public int callimg;
    /**
     * Helicopter facing in player-5 mode: 0 after scrolling with xc 1, 1 after scrolling with xc
     * 2.
     */
    public int dir1;
    /**
     * Highlighted row on the game selection screen, 1 to 3, wrapping at both ends in
     * GameCanvas.keyPressed.
     */
    public int selgame = 1;
    public int chooseup;
    /**
     * When true, GameCanvas.paint draws only the PAUSED band and the key handlers ignore game
     * input; key code -7 toggles it and GameCanvas.scroll sets it when the canvas loses the
     * screen.
     */
    public boolean checkPause = false;
    /**
     * Shared scratch buffer for loadSound. Each load reads at most these 100 bytes with a single
     * read call and copies just the bytes read into a new array, so the four sounds do not share
     * data.
     */
    byte[] soundBuffer = new byte[100];   //buffer for sound loading
    /**
     * Field initialisers run before the constructor body, so all four tones load as soon as the
     * MIDlet object is created; a tone that fails to load stays null.
     */
    Sound intros = loadSound(this, "/intro.ott", soundBuffer);
    Sound givingbomb = loadSound(this, "/givingbomb.ott", soundBuffer);
    Sound holdingbomb = loadSound(this, "/holdingbomb.ott", soundBuffer);
    Sound blastsound = loadSound(this, "/blast.ott", soundBuffer);
    public Image oface;
    public Image bface;
    public Image ghand;
    public Image image_tank;
    public Image image_plane1;
    public Image image_plane2;
    public Image img4;
    public Image img5;
    public Image blast;
    public Image blow;
    public Image image_tanker_bomb;
    public Image bullet;
    public Image image_back;
    public Image image_back1;
    public Image img11;
    public Image img12;
    public Image image_explosion1;
    public Image bbll;
    public Image imgexp3;
    public Image imgintro;
    public Image imggameover;
    public Image imgback;
    public Image image_plane3;
    public Image image_plane4;
    public Image image_plane5;
    public Image image_plane6;
    public Image bullblast;
    public Image imgmenu;
    public Image imgblink;
    public Image menuyop;
    int kill;
    //game vars
    int state;
    int startlevel;
    int menuStep;
    int selectx;
    int selecty;
    int selectno;
    int no;
    int up;
    int down;
    int right;
    int left;
    int fire1;
    int fire = 1;
    int sound;
    int width;
    int height;
    int introcnt;
    int game;
    int game2playChoice;
    int gameend;
    int score;
    int screen1 = 1;
    int screen2 = 1;
    //level stuff
    public Image[][] osama = new Image[4][4];
    /**
     * Level-3 hit animation, indexed by playerSide and by frame / 4, so the 12 steps of frame show
     * each of the three images for four paints.
     */
    public Image[][] play3 = new Image[2][3];
    /**
     * Level-1 lane tables. Row 0 holds one pose and row 1 the other, and columns 0 to 2 are the
     * three lanes, picked by upcnt - 1 or ai - 1. For lane 2 the paint draws the first pose at (50
     * + 6, 25 + 3) = (56, 28).
     */
    public int[][] osamax = new int[2][4];
    public int[][] osamay = new int[2][4];
    /**
     * Bomb positions per lane, row 0 x and row 1 y: bomb1 is drawn at the player's lane and bomb2
     * at the opponent's lane.
     */
    public int[][] bomb1 = new int[2][4];
    public int[][] bomb2 = new int[2][4];
    /**
     * Positions of the second figure per lane, row 0 for its plain pose and row 1 for its
     * bomb-holding pose, with columns indexed by lane - 1.
     */
    public int[][] bushx = new int[2][4];
    public int[][] bushy = new int[2][4];
    /**
     * Per-lane countdown for the level-1 opponent. Only indexes 0 to 2 are reached through ai - 1,
     * but the chase rule tests all four entries for zero.
     */
    public int[] waitperiod = {7, 7, 7, 7};
    /**
     * Per-goat state in player-10 mode: 0 on the ground, 1 carried by the figure, 2 out of play
     * (saved in the cave or hit by a bomb).
     */
    public int[] caut = new int[10];


    /**
     * Goat x positions in player-5 mode, in field coordinates that the paint shifts by xc1;
     * Initlevel2 restores them from dgotx.
     */
    public int[] gotx = {80, 90, 100, 125, 127, 129, 149, 152, 165, 170};
    /**
     * Goat x positions in player-10 mode. A goat that is picked up or hit moves to x 1000, far
     * outside the drawn field. Initlevel2 restores them from dgot1x.
     */
    public int[] got1x = {55, 74, 100, 124, 180, 190, 194, 196, 199, 200};
    public int[] got1y = {36, 36, 36, 36, 36, 36, 36, 36, 36, 36};
    public int[] goty = {39, 39, 39, 39, 39, 39, 39, 39, 39, 39};
    /**
     * 1 while the goat at the same index is still on the field in player-5 mode; the round ends
     * once all ten are 0.
     */
    public int[] cotflag = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    public int[] caught = new int[10];

    /**
     * Starting layout copied back into gotx, got1x and goty by Initlevel2, so each replay begins
     * with the same goat positions.
     */
    public int[] dgotx = {80, 90, 100, 125, 127, 129, 149, 152, 165, 170};
    public int[] dgot1x = {55, 74, 100, 124, 180, 190, 194, 196, 199, 200};
    public int[] dgoty = {39, 39, 39, 39, 39, 39, 39, 39, 39, 39};
    public Image[] got = new Image[8];
    /**
     * Level-3 flight frames per playerSide: index 0 while rising, 2 while falling, 1 while sliding
     * along the ground.
     */
    public Image[][] pfly = new Image[2][3];
    /**
     * Level-3 image of the launched figure: drawn upright while perched and flipped vertically
     * during the launch and the landing.
     */
    public Image[] bcliff = new Image[2];

    int index;
    int imgg;
    int imgg1;
    int access;
    int tmpV;
    /**
     * Selects what GameCanvas draws: 0 is the game selection screen, and 1, 2 and 3 are the three
     * games.
     */
    int level;
    /**
     * Level 1 uses 0 or 1 for the chosen side; level 2 uses 5 (the player drops the bombs) or 10
     * (the player walks the goat collector). The return-to-menu paths set 8, which matches neither
     * set of branches.
     */
    int player;
    int xc1;
    int xc2;
    int xc;
    int flutter;
    /**
     * Bomb position in level 2. In player-5 mode it is a screen coordinate; in player-10 mode it
     * is a field coordinate drawn at bomx + xc1.
     */
    int bomx = 69;
    int bomy = 130;
    /**
     * Level-2 scroll steps of 3 pixels per paint. While the field scrolls, the player-5 bomb moves
     * by the opposite step so it keeps its place over the ground.
     */
    int rig = 3;
    int lef = 3;
    /**
     * 1 while the level-2 bomb is falling. In player-5 mode it drops to 0 once the bomb leaves the
     * screen, and FIRE sets it back to 1.
     */
    int ff = 1;
    int rig1 = 2;
    int lef1 = 2;
    int x1;
    int x2;
    int y1;
    int y2;
    int x3;
    int y3;
    int playi;
    int hitbush;
    int verty = 0;
    int upgo;
    int jmp;
    int bcliffy = 23;
    int flag;
    int animation;
    int nyht = 1;
    int konst;
    int gotiscot = 7;
    int movlef = 1;
    int movrig;
    int rotate1;
    /**
     * In levels 2 and 3, 0 while the side is being chosen and 1 once FIRE confirmed it; LEFT and
     * RIGHT change the side only while it is 0.
     */
    int getlevel;
    int setover;
    int owgxn;
    /**
     * Set to 1 when a bomb hits a goat in player-5 mode.
     */
    int setover1;
    /**
     * Frame counter for the blast effect, shared by the level-1 time-out and the level-2 kill;
     * Initlevel1 and Initlevel2 reset it.
     */
    int bltim;
    int bltim1;
    /**
     * Set to 1 by the return-to-menu paths; while it is 1 and gameend is 1, a level-1 FIRE sends
     * the setup back to the side choice.
     */
    int entr;
    /**
     * 1 once key 0 opened the text for the highlighted help entry; the Back command in Text resets
     * it.
     */
    int how2playOpen;
    int how2playChoice;
    /**
     * When 1, the walking figure in player-5 mode does not move on that paint.
     */
    int pausos;
    /**
     * Random value 0 to 99 rolled on each bomb drop in player-5 mode. The figure pauses under a
     * falling bomb only when this is above 20, which covers 79 of the 100 possible values.
     */
    int ostop1;
    /**
     * Paint counter for player-5 mode; every 13th paint adds one to sectimer, the number shown as
     * seconds on the result screen.
     */
    int sectim;
    int sectimer = 1;
    public Image loading;
    public Image hc;
    public Image fan2;
    public Image fan1;
    public Image bom;
    public Image cave;
    public Image owg;
    public Image goat;
    public Image cliff;
    public Image bomb;
    int up9;
    int dw9;

    //level1 game
    int upcnt;
    int px = 53;
    int py = 102;
    /**
     * Held-key flags for UP in level 1; the press sets them and the release clears them.
     */
    int sey;
    /**
     * Held-key flags for DOWN in level 1, cleared on release.
     */
    int yes;
    int sey1;
    int yes1;
    int upcnt1;
    /**
     * Set when a pass is tried after the cooldown wp has run out; releasing FIRE clears it.
     */
    int pass;
    int trnr = 0;
    /**
     * Opponent's lane in level 1, kept between 1 and 3; while chasing it moves one lane per step
     * toward upcnt.
     */
    int ai = 1;
    int accept;
    int firsttime = 1;
    /**
     * Pass cooldown in frames. Each level-1 paint decrements it and a successful pass sets it to
     * 5, so another pass cannot follow within five paints.
     */
    int wp;
    /**
     * 1 while FIRE is held with both figures in the same lane; only then does the press try to
     * pass the bomb.
     */
    int frfr;
    /**
     * Set to 1 after the opponent passes the bomb back; the next paint moves the opponent one lane
     * away and clears it.
     */
    int ret = 0;
    int settt;
    int click;
    /**
     * Set to 1 the first time the opponent steps away after a pass; from then on the wait-period
     * block runs on every paint. Only Initlevel1 clears it.
     */
    int path;
    int reset = 1;
    int save;
    /**
     * Starts at 8 and drops by one for each goat a bomb hits in player-5 mode.
     */
    int goatsaved = 8;
    /**
     * Counts the paints in which the figure walks back through x 56 to 59 in player-5 mode.
     */
    int cleared;
    /**
     * Elapsed seconds in level 1. timr counts paints and every tenth paint adds one here, so at
     * the 100 ms timer period this roughly tracks real seconds.
     */
    int seconds;
    int timr;
    /**
     * Level-1 setup step: 1 shows the side choice, 2 the fuse choice and 0 the running round. FIRE
     * moves 1 to 2 and 2 to 0.
     */
    int optionflag = 1;
    /**
     * Fuse length in seconds, (rota + 1) * 10, so 10, 20 or 30. The blast shows once seconds
     * reaches limiter + 1, and the round ends a second later.
     */
    int limiter;
    /**
     * Level-1 side choice: 1 highlights the left face and gives player 1, 0 highlights the right
     * face and gives player 0.
     */
    int rotate;
    /**
     * Highlighted fuse option, 0 to 2, wrapping at both ends.
     */
    int rota;
    //variables of gameplay
    int hcx = 50;
    int owgcnt;
    /**
     * Walking direction in player-5 mode: 1 moves owgxn right by 4 toward the next goat, 0 moves
     * it left by 4 while carrying the goat back.
     */
    int dir = 1;
    int contur;
    int invisible;
    int goatno;
    int flyi;
    int recharge;
    int repl = 1;
    int find;
    int dontsweep;
    int x1ran;
    int x2ran;
    int x11;
    int bounce;
    int flyi1;
    int y11;
    int konst1;
    int x111;
    int savedgoat;
    /**
     * Position of the controlled figure in player-10 mode, in screen coordinates; the field
     * scrolls under it through xc1.
     */
    int owgx1 = 40;
    int owgy1 = 40;
    int right1;
    int left1;
    int momo1;
    int momo2;
    int returned;
    /**
     * 1 while the figure carries a goat in player-10 mode, so a second goat cannot be picked up
     * until the first is put down.
     */
    int catchit;
    int takave;
    int llift;
    int rpan;
    /**
     * Level-3 side choice: 1 gives playerSide 1, 0 gives playerSide 0.
     */
    int rotate2;

//----Level3 game-------
    int flag_tank;
    int fire_flag = 0;
    int kr = 0;
    int image_tanker_bombx;
    int image_tanker_bomby;
    int nodie;
    int game2playOpen = 0;
    int fff;
    int codie = 1;
    int tmpP;
    int f1 = 0;
    int f2 = 0;
    int f3 = 0;
    int f4 = 0;
    int f5 = 0;
    int f6 = 0;
    int fl = 0;
    int hit;
    int bulletx;
    int bullety;
    int count = 2;
    int tim = 5;
    int lf = 5;
    /**
     * Chooses which image set of play3, pfly and bcliff the level-3 game draws; 0 or 1.
     */
    public int playerSide;
    /**
     * Screen position of the launched figure while perched and during the launch. ox stays fixed
     * for the whole attempt, and the world scrolls instead.
     */
    public int ox;
    public int oy;
    public int bgx;
    /**
     * Vertical world offset in level 3. It grows more negative as the launch lifts the view,
     * moving the cliff by bgy and the ground by a quarter of bgy.
     */
    public int bgy;
    /**
     * Horizontal world offset in level 3. The flight subtracts from it, so the background tiles
     * move left while the figure stays at column ox.
     */
    public int ox1;
    /**
     * Height of the figure during the flight: 45 is ground level, and smaller values are higher.
     */
    public int oy1;
    /**
     * Horizontal flight speed. It drops by one each rising frame and grows by one each falling
     * frame.
     */
    public int ox2;
    /**
     * Vertical flight speed. It is decremented while rising and incremented while falling, which
     * gives the arc.
     */
    public int oy2;
    /**
     * Horizontal speed at the moment of the hit; the rise ends when ox2 falls to half of it.
     */
    public int startX;
    public int fall;
    /**
     * Grows by one on every frame of the launch, which speeds up both the upward scroll and the
     * later fall.
     */
    public int speed;
    public int r1;
    /**
     * Random 0 to 9 added to dist in the shown range and in the stored score.
     */
    public int r2;
    /**
     * Frames spent flying or sliding; the displayed range is (dist + r2) * 4 feet.
     */
    public int dist;
    /**
     * 1 for the two higher hit bands. These use a gentler descent that only moves sideways while
     * the figure is above height 20.
     */
    public int upside;
    /**
     * Hit animation step 0 to 11; it advances only while bb is 1.
     */
    public int frame;
    /**
     * 1 from the hit key press until the 12-step hit animation ends.
     */
    public int bb;
    /**
     * Level-3 phase: 0 perched and waiting, 1 launch in progress, 2 flight and result.
     */
    public int fir;
    /**
     * Stage within phase 2: 1 airborne, 2 sliding on the ground after a low-band flight, 3 landed
     * or missed with the result shown.
     */
    public int pos;
    /**
     * 0 while the flight rises and 1 once it descends.
     */
    public int rr;
    Random rnd;
    Random rnd1;
    /**
     * Random source for ostop1; a new one is created on every bomb drop in player-5 mode.
     */
    public Random ostop;



//::::::::::::Score Files
    final static String DBNAME = "Osama2";
    /**
     * Set to true when level 3 starts and to false after a new best distance is written.
     */
    public boolean highscorecheck = true;
    /**
     * Receives the return value of HighScore, which is true for every call.
     */
    public boolean highscoretext = false;

    /**
     * Canvas used as the Back command listener for the help and about Forms.
     */
    Text txt;
    Command cmBack;
    /**
     * Vertical shift of the main menu items, 0, -10 or -20, chosen so that items 6 and 7 move into
     * view when the cursor reaches them.
     */
    int add;

    /**
     * The GameCanvas constructor writes width and height, which Intro.paint and every later paint
     * use; no painting happens until startApp shows a screen.
     */
    public ATPartyPack() {
        display = Display.getDisplay(this);
        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);
        // Back command shared by every help and about Form; Text.commandAction compares the
        // command it receives against this instance.
        cmBack = new Command("BACK", Command.EXIT, 1);
        txt = new Text(this);
    }

    /**
     * Loads the images only one level needs, chosen by level; level 0 loads nothing. Any exception
     * is swallowed, so a missing image leaves its field null and only shows up when that image is
     * drawn.
     */
    public void gameimg() {
        try {

//----Level1 game image load
            if (level == 1) {
                image_back1 = Image.createImage("/bg1.png");
                // osama rows 0 and 1 are the plain poses of the two figures and rows 2 and 3 their
                // bomb-holding poses; the column is the lane 0 to 2.
                osama[0][0] = Image.createImage("/osama1.png");
                osama[0][1] = Image.createImage("/osama2.png");
                osama[0][2] = Image.createImage("/osama3.png");

                osama[2][0] = Image.createImage("/osama11.png");
                osama[2][1] = Image.createImage("/osama22.png");
                osama[2][2] = Image.createImage("/osama33.png");

                osama[1][0] = Image.createImage("/bush1.png");
                osama[1][1] = Image.createImage("/bush2.png");
                osama[1][2] = Image.createImage("/bush3.png");

                osama[3][0] = Image.createImage("/bush11.png");
                osama[3][1] = Image.createImage("/bush22.png");
                osama[3][2] = Image.createImage("/bush33.png");


            } else if (level == 2) {
//------Level2 game images
                cave = Image.createImage("/cave.png");
                // Levels 2 and 3 both use image_back as the repeated ground tile.
                image_back = Image.createImage("/land.png");
            } else if (level == 3) {
//------Scud Image Load

                play3[0][0] = Image.createImage("/osamahit1.png");
                // play3, pfly and bcliff are indexed by playerSide, so index 0 and index 1 each
                // take one of the two image families loaded here.
                play3[0][1] = Image.createImage("/osamahit2.png");
                play3[0][2] = Image.createImage("/osamahit3.png");
                bcliff[0] = Image.createImage("/bushoncliff.png");
                pfly[0][0] = Image.createImage("/bushfly1.png");
                pfly[0][1] = Image.createImage("/bushfly2.png");
                pfly[0][2] = Image.createImage("/bushfly3.png");


                play3[1][0] = Image.createImage("/bushhit1.png");
                play3[1][1] = Image.createImage("/bushhit2.png");
                play3[1][2] = Image.createImage("/bushhit3.png");
                bcliff[1] = Image.createImage("/osamaoncliff.png");
                pfly[1][0] = Image.createImage("/osamafly1.png");
                pfly[1][1] = Image.createImage("/osamafly2.png");
                pfly[1][2] = Image.createImage("/osamafly3.png");

                //backdrop
                image_back = Image.createImage("/land.png");


            }
        } catch (Exception e) {
        }
    }

    public void destroyApp(boolean b) {
    }

    public void pauseApp() {
    }

    /**
     * Loads the images every screen shares, sets the sound gains, fills the level-1 lane tables,
     * resets the menu state and restarts the 100 ms timer before showing the intro. If one image
     * fails, the trace is printed and the remaining loads in the try block are skipped.
     */
    public void startApp() {
        try {

            // The title image is set to null again by the main menu paint once state 2 is reached.
            imgintro = Image.createImage("/intro.png");
            imgmenu = Image.createImage("/menu.png");
//----Image Loading --------
            cliff = Image.createImage("/cliff.png");
            blast = Image.createImage("/blast.png");

            goat = Image.createImage("/goat.png");//level2
            ghand = Image.createImage("/goatinhand.png");
            hc = Image.createImage("/chopper.png");
            fan1 = Image.createImage("/fan1.png");
            fan2 = Image.createImage("/fan2.png");
            bom = Image.createImage("/bombplane.png");
            owg = Image.createImage("/osamawithgoat.png");

            bface = Image.createImage("/bushface.png");
            oface = Image.createImage("/osface.png");
            bomb = Image.createImage("/bombhand.png");
            menuyop=Image.createImage("/menuyop.png");
//--------- Sound Loading -------------

            intros.setGain(10);
            givingbomb.setGain(10);
            holdingbomb.setGain(10);
            blastsound.setGain(10);

            //level1() vars--------

            osamax[0][0] = 40;
            osamax[0][1] = 50;
            osamax[0][2] = 55;
            osamax[1][0] = 40;
            osamax[1][1] = 50;
            osamax[1][2] = 55;

            // level 0 makes the game canvas open on the selection screen.
            level = 0;
            player = 0;
            // 0 so the first paint of a chosen level calls gameimg.
            callimg = 0;//important to create level1 image.
            osamay[0][0] = 32;
            osamay[0][1] = 25;
            osamay[0][2] = 12;
            osamay[1][0] = 32;
            osamay[1][1] = 25;
            osamay[1][2] = 12;
            bushx[0][0] = 22;
            bushx[0][1] = 31;
            bushx[0][2] = 41;
            bushx[1][0] = 22;
            bushx[1][1] = 31;
            bushx[1][2] = 41;
            bushy[0][0] = 42;
            bushy[0][1] = 34;
            bushy[0][2] = 20;
            bushy[1][0] = 42;
            bushy[1][1] = 34;
            bushy[1][2] = 20;
            bomb1[0][0] = 32;
            bomb1[0][1] = 42;
            bomb1[0][2] = 51;
            bomb1[1][0] = 45;
            bomb1[1][1] = 33;
            bomb1[1][2] = 20;
            bomb2[0][0] = 32;
            bomb2[0][1] = 41;
            bomb2[0][2] = 49;
            bomb2[1][0] = 45;
            bomb2[1][1] = 33;
            bomb2[1][2] = 20;

            // Starting scroll offsets; Initlevel2 sets xc1 again before level 2 runs.
            xc1 = 0;
            xc2 = 128;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // State 0 is the loading bar, and count drives its width.
        state = 0;
        count = 0;
        up = 0;
        down = 0;
        fire1 = 0;
        sound = 0;
        // Initial menu cursor; the menu paint highlights by no, which starts on the first item.
        selectx = 15;
        selecty = 83;
        selectno = 1;
        no = 1;

        flag_tank = 1;


        // Cancels any timer left from an earlier startApp before creating a new one, so a second
        // call does not leave two timers driving the screens.
        timer.cancel();
        mover = new FieldMover(this);
        timer = new Timer();
        // Runs at once and then every 100 ms; each run triggers one repaint, which sets the frame
        // rate of every game.
        timer.schedule(mover, 0, 100);
        // The intro is shown first with state 0, the loading bar.
        display.setCurrent(intro);


    }

    /**
     * Called by Intro when the player starts again after a finished game; it only resets the
     * level-1 counters.
     */
    public void PlayAgain() {

        Initlevel1();
    }

    /**
     * Draws one level-3 frame and advances its physics: the backdrop scrolled by ox1 and bgy, the
     * hit animation, then the figure according to fir and pos. Each call is one time step, so all
     * speeds are per paint.
     */
    public void Game3(Graphics g) {
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        // Sky fill, then a ground band from 120 + bgy / 4, so the ground moves a quarter as fast
        // as the cliff. At bgy -110 the band starts at 120 - 27 = 93.
        g.setColor(0x84e0ff);
        g.fillRect(0, 0, width, height);
        g.setColor(0xc7a367);
        g.fillRect(0, 120 + (bgy / 4), width, height);
        // Nine pairs of tiles 102 pixels apart, with every second tile mirrored so neighbouring
        // edges match. Together they cover 0 to 1836 plus ox1 as the flight drives ox1 negative.
        g.drawImage(image_back, 0 + ox1, 43, Graphics.TOP | Graphics.LEFT); //first left tile
        dg.drawImage(image_back, 102 + ox1, 43, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);//Inverted

        g.drawImage(image_back, 204 + ox1, 43, Graphics.TOP | Graphics.LEFT); // 2nd left tile
        dg.drawImage(image_back, 306 + ox1, 43, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);//Inverted

        g.drawImage(image_back, 408 + ox1, 43, Graphics.TOP | Graphics.LEFT); // 3rd left tile
        dg.drawImage(image_back, 510 + ox1, 43, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);//Inverted

        g.drawImage(image_back, 612 + ox1, 43, Graphics.TOP | Graphics.LEFT); // 4th left tile
        dg.drawImage(image_back, 714 + ox1, 43, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);//Inverted

        g.drawImage(image_back, 816 + ox1, 43, Graphics.TOP | Graphics.LEFT); // 5th left tile
        dg.drawImage(image_back, 918 + ox1, 43, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);//Inverted

        g.drawImage(image_back, 1020 + ox1, 43, Graphics.TOP | Graphics.LEFT); // 6th left tile
        dg.drawImage(image_back, 1122 + ox1, 43, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);//Inverted

        g.drawImage(image_back, 1224 + ox1, 43, Graphics.TOP | Graphics.LEFT); // 7th left tile
        dg.drawImage(image_back, 1326 + ox1, 43, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);//Inverted

        g.drawImage(image_back, 1428 + ox1, 43, Graphics.TOP | Graphics.LEFT); // 8th left tile
        dg.drawImage(image_back, 1530 + ox1, 43, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);//Inverted

        g.drawImage(image_back, 1632 + ox1, 43, Graphics.TOP | Graphics.LEFT); // 9th left tile
        dg.drawImage(image_back, 1734 + ox1, 43, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);//Inverted

        // The cliff moves with bgy, so the launch scroll lifts it off the screen.
        g.drawImage(cliff, 0 + ox1, 20 + bgy, Graphics.TOP | Graphics.LEFT); //1st tile

        // Steps the hit animation: frame runs 0 to 11, and at 12 it resets and clears bb, ending
        // the hit.
        if (bb == 1) {
            frame++;
            if (frame >= 12) {
                frame = 0;
                bb = 0;

            }
        }
        // The hitting figure, mirrored, with the frame picked by frame / 4 (0 to 2); it scrolls
        // with the world through ox1 and bgy.
        dg.drawImage(play3[playerSide][frame / 4], 5 + ox1, 161 + bgy, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
        // Phase 0: the target figure stands on the cliff at (ox, oy) until FIRE starts the launch.
        if (fir == 0) {
            g.drawImage(bcliff[playerSide], ox, oy, Graphics.TOP | Graphics.LEFT);

        } else if (fir == 1) {
            // Phase 1: each frame speed grows by one, the figure rises 3 pixels (no higher than y
            // -5), and the view scrolls up by speed until bgy passes -110. Starting from 0, bgy is
            // -105 after 14 frames and -120 after 15.
            speed++;
            oy -= 3;
            if (oy <= -5) {
                oy = -5;
            }
            if (bgy >-110) {
                bgy -= speed;
            } else {
                // Once the scroll is done the figure falls: oy gains speed while still losing 3,
                // so it drops speed - 3 pixels per frame. If it falls below the screen without a
                // hit, the result shows with no flight.
                oy += speed;
                if (oy > height) {
                    oy1 = 60;
                    fir = 2;
                    pos = 3;
                }
            }

            // The hit resets ox1 to 0 and oy1 to ground height 45, and the figure's current oy
            // picks the launch band. A higher figure (oy 30 to 42) gets the strongest throw; oy
            // above 60 means the hit came too late and the figure just lands.
            if (bb == 1) {


                ox1 = 0;
                oy1 = 45;

                if (oy >= 30 && oy <= 42) {
                    rnd = new Random();
                    // Band 30 to 42: vertical speed 13 to 16 and horizontal speed 22 to 33.
                    // Math.abs of a remainder keeps 0 to 3 and 0 to 11.
                    oy2 = 13 + Math.abs(rnd.nextInt() % 4);
                    ox2 = 22 + Math.abs(rnd.nextInt() % 12);
                    startX = ox2;
                    fir = 2;
                    pos = 1;
                    // upside 1 selects the gentler descent in the pos 1 branch.
                    upside = 1;



                } else if (oy > 42 && oy <= 52) {

                    rnd = new Random();
                    // Band 43 to 52: vertical speed 11 to 13 and horizontal speed 18 to 21.
                    oy2 = 11 + Math.abs(rnd.nextInt() % 3);
                    ox2 = 18 + Math.abs(rnd.nextInt() % 4);
                    startX = ox2;
                    fir = 2;
                    pos = 1;
                    upside = 1;

                } else if (oy > 52 && oy <= 60) {

                    // Band 53 to 60: fixed speeds 7 and 12, with upside left at 0, so this flight
                    // ends in the slide stage, pos 2.
                    oy2 = 7;
                    ox2 = 12;
                    startX = ox2;
                    fir = 2;
                    pos = 1;
                    System.out.println("5");

                } else if (oy > 60) {
                    // Too low: the flight is skipped and the result shows at ground height.
                    oy1 = 60;
                    fir = 2;
                    pos = 3;
                }
                // A figure hit while oy is still below 30 stays in phase 1, so this reroll of r2
                // repeats on each paint while bb is 1.
                rnd = new Random();
                r2 = Math.abs(rnd.nextInt() % 10);

            }
            // During the launch the figure is drawn upside down.
            dg.drawImage(bcliff[playerSide], ox, oy, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_VERTICAL);
        } else if (fir == 2) {
            // Phase 2 moves the world instead of the figure: ox1 takes the horizontal travel and
            // oy1 the height.
            switch (pos) {
                case 1:
                    // Rising: both speeds drop by one, and the height and scroll change by twice
                    // the speed. In the low band (oy2 7, ox2 12), six frames bring ox2 to 6, half
                    // of startX, and oy1 from 45 to 45 - 2 * (6+5+4+3+2+1) = 3.
                    if (rr == 0) {
                        ox2--;
                        oy2--;
                        oy1 -= (2 * oy2);
                        ox1 -= (2 * ox2);

                        if (ox2 <= (startX / 2)) {
                            rr = 1;
                        }
                        dg.drawImage(pfly[playerSide][0], ox, oy1, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                    } else if (rr == 1) {
                        // Falling with upside 0: both speeds grow again, and the height and scroll
                        // change by twice the speed. Continuing the low-band example, oy1 runs 3,
                        // 7, 13, 21, 31, 43 and then 57, which is past 45, so the sixth falling
                        // frame switches to the slide with ox2 back at 12.
                        if (upside == 0) {
                            ox2++;
                            ox1 -= (2 * ox2);
                            oy2++;
                            oy1 += (2 * oy2);
                            if (oy1 > 45) {
                                pos = 2;
                                oy1 = 45;
                            }
                            dg.drawImage(pfly[playerSide][2], ox, oy1, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        } else {
                            // Falling with upside 1: the sideways scroll continues only while the
                            // figure is above height 20, and the height grows by the speed itself,
                            // not twice it. Passing 45 goes straight to the result stage without a
                            // slide.
                            if (oy1 < 20) {
                                ox2++;
                                ox1 -= (ox2);
                            }
                            oy2++;
                            oy1 += (oy2);
                            if (oy1 > 45) {
                                pos = 3;
                                oy1 = 45;
                            }
                            if (oy1 < 20) {
                                dg.drawImage(pfly[playerSide][2], ox, oy1, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                            } else {
                                // From height 20 down, the figure is drawn with the landing image
                                // instead of the flight frame.
                                dg.drawImage(bcliff[playerSide], ox, oy1, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_VERTICAL);
                            }
                        }
                    }
                    // Each airborne frame adds one to the distance.
                    dist++;
                    break;

                case 2:
                    // Slide: the remaining horizontal speed is spent one step per frame, adding
                    // one distance unit each frame, until ox2 goes below 0. A slide starting at
                    // ox2 12 adds 13 frames and scrolls 12 + 11 + ... + 0 = 78 pixels.
                    if (ox2 >= 0) {
                        dist++;
                        ox1 -= ox2;
                        ox2--;
                    }
                    dg.drawImage(pfly[playerSide][1], ox, oy1, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                    // Once the slide stops, the range is drawn over the frame; pos 3 shows the
                    // same text.
                    if (ox2 <= 0) {
                        g.setColor(0, 0, 0);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                        g.drawString("Scud Range:", width / 2, 2, Graphics.TOP | Graphics.HCENTER);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        // The range shown is (dist + r2) * 4 feet: for dist 20 and r2 3 that is
                        // 92. A flight of zero frames shows 0, without r2.
                        if (dist != 0) {
                            g.drawString(" " + (dist + r2) * 4 + " Feet", width / 2, 15, Graphics.TOP | Graphics.HCENTER);
                        } else {
                            g.drawString(" " + (dist) + " Feet", width / 2, 15, Graphics.TOP | Graphics.HCENTER);
                        }
                        g.drawString("Press 5 to retry", width / 2, 35, Graphics.TOP | Graphics.HCENTER);

                    }

                    break;
                case 3:
                    g.setColor(0, 0, 0);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                    g.drawString("Scud Range:", width / 2, 2, Graphics.TOP | Graphics.HCENTER);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    if (dist != 0) {
                        g.drawString(" " + (dist + r2) * 4 + " Feet", width / 2, 15, Graphics.TOP | Graphics.HCENTER);
                    } else {
                        g.drawString(" " + (dist) + " Feet", width / 2, 15, Graphics.TOP | Graphics.HCENTER);
                    }


                    // The landed figure is drawn through a 30 x 12 clip, and the clip is then
                    // reset to the full screen so the text drawn after it is not cut off.
                    g.setClip(ox, oy1, 30, 12);
                    dg.drawImage(bcliff[playerSide], ox, oy1, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_VERTICAL);
                    g.setClip(0, 0, width, height);

                    g.drawString("Press 5 to retry", width / 2, 35, Graphics.TOP | Graphics.HCENTER);

            }
        }
    }

    /**
     * Resets level 3 to a figure perched on the cliff (phase 0) with no scroll and no distance. It
     * is called when the level starts, after each accepted result and when leaving for the menu.
     */
    public void InitGame3() {
        // Marks a new attempt; it is cleared again when a new best is stored.
        highscorecheck = true;
        dist = 0;
        upside = 0;
        speed = 0;
        fall = 0;
        rr = 0;
        pos = 0;
        fir = 0;
        // Perch column; ox keeps this value through the whole attempt.
        ox = 19;
        oy = 5;
        ox1 = 0;
        oy1 = 0;
        oy2 = 0;
        ox2 = 0;
        startX = 0;
        bgy = 0;

    }

    /**
     * Ends the current game by building a new Gameover and showing it. Its constructor sets state
     * 15, so from the next tick FieldMover stops driving the game canvas.
     */
    public void End() {
        gameend = 1;

        gameover = new Gameover(this);
        display.setCurrent(gameover);
    }

    // Parses pairs of hex digits into bytes.
    public static byte[] hexToBytes(String hex) {
        // Upper-casing first lets 'a' to 'f' be read the same as 'A' to 'F'.
        hex = hex.toUpperCase();
        // Two characters make one byte; with an odd length the last character is ignored.
        byte[] bytes = new byte[hex.length() / 2];
        int i = 0, j = 0;
        // Each pass reads one high digit and one low digit: "3F" gives 3 * 16 + 15 = 63, and "FF"
        // gives (byte) 240 = -16, plus 15, which is -1.
        for (int count = hex.length() / 2; count > 0; count--) {
            if (hex.charAt(i) >= '0' && hex.charAt(i) <= '9') {
                bytes[j] = (byte) ((hex.charAt(i) - '0') * 16);
            } else {
                bytes[j] = (byte) ((hex.charAt(i) - 'A' + 10) * 16);
            }

            if (hex.charAt(i + 1) >= '0' && hex.charAt(i + 1) <= '9') {
                // The low digit is added to the high nibble already stored; the byte arithmetic
                // gives the same bits as 16 * high + low.
                bytes[j] += (byte) (hex.charAt(i + 1) - '0');
            } else {
                bytes[j] += (byte) (hex.charAt(i + 1) - 'A' + 10);
            }
            i += 2;
            j++;
        }
        return bytes;
    }

    /**
     * Reads a tone resource into a Sound: one read into the caller's buffer, a copy of exactly the
     * bytes read, then a Sound in FORMAT_TONE. Any exception, such as a missing resource, prints
     * its trace and returns null.
     */
    public static Sound loadSound(MIDlet mid, String file, byte[] buffer) {
        DataInputStream dis = null;
        Sound s = null;
        byte[] tone = null;
        try {
            dis = new DataInputStream(mid.getClass().getResourceAsStream(file));
            // A single read returns at most buffer.length bytes, so with the 100-byte buffer only
            // the first 100 bytes of a longer file reach the tone. An empty resource returns -1,
            // the array allocation below then throws, and the method returns null.
            int length = dis.read(buffer);

            tone = new byte[length];
            // The copy keeps the tone apart from the shared buffer, which the next load
            // overwrites.
            System.arraycopy(buffer, 0, tone, 0, tone.length);
            s = new Sound(tone, Sound.FORMAT_TONE);
            dis.close();
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
        return s;
    }

    public void soundStateChanged(Sound sound, int i) {
    }

    /**
     * Stores score as the store's only record. The old record is read, but its value is not used;
     * the store is then deleted and recreated, and the score is added as the first record, which
     * gets record ID 1, the ID HighScoreDisplayDB reads. Returns true whether or not the store
     * operations succeed.
     */
    public boolean HighScore(int score) {
        RecordStore rc = null;
        byte[] data = new byte[1];

        try {

            rc = RecordStore.openRecordStore(DBNAME, true );

            try {// is there an entry in this RecordStore?
                // An empty store throws InvalidRecordIDException, which is caught and leaves data
                // at 0.
                data = rc.getRecord(1);
            } catch (InvalidRecordIDException e) {
                // this is the first entry -- nothing is in the RecordStore
                data[0] = 0;
            }
            rc.closeRecordStore();
            rc=null;

            // A record store must be closed before it can be deleted, which the two lines above
            // do.
            RecordStore.deleteRecordStore(DBNAME);

            rc = RecordStore.openRecordStore(DBNAME, true );

            byte[] recData = new byte[1];


            // Only the low 8 bits are kept: scores 0 to 127 read back unchanged, while 130 reads
            // back as -126.
            recData[0] = (byte) score;

           rc.addRecord(recData, 0,
                    recData.length);
        rc.closeRecordStore();
        rc=null;
        } catch (RecordStoreException rse) {
        }

        // Any RecordStoreException is ignored here, and the caller still gets true.
        return true;
    }

    /**
     * Returns the stored best distance, or 0 when the store is empty or cannot be opened; callers
     * multiply it by 4 to show feet. The store is opened and closed on every call, including every
     * paint of the top-score screen.
     */
    public byte HighScoreDisplayDB() {
        RecordStore rc = null; // the RecordStore object
        byte[] data = new byte[1];

        try {
            // Open the RecordStore for read/write access. If the
            // RecordStore doesn't exist, create it.
            rc = RecordStore.openRecordStore(DBNAME, true );

            try {// is there an entry in this RecordStore?
                data = rc.getRecord(1);
                rc.closeRecordStore();
                rc=null;
                // The store is closed before returning so the next HighScore call can delete it.
                return data[0];
            } catch (InvalidRecordIDException e) {
                // this is the first entry -- nothing is in the RecordStore
                data[0] = 0;
                rc.closeRecordStore();
                rc=null;
                return 0;
            }
        } catch (RecordStoreException rse) {
            return 0;

        }
    }

    /**
     * Resets a level-1 round: the bomb with the player (fire 1), the opponent in lane 1, clocks
     * and cooldowns cleared, and every wait period back to 7. Side, fuse and optionflag are left
     * alone, so a retry skips the setup screens.
     */
    public void Initlevel1() {

        for (int i = 0; i < 4; i++) {
            waitperiod[i] = 7;
        }

        fire = 1;
        // upcnt 0 is raised to lane 1 by the clamp on the next paint.
        upcnt = 0;
        ai = 1;
        wp = 0;
        pass = 0;
        ret = 0;
        path = 0;
        trnr = 0;
        firsttime = 1;
        timr = 0;
        seconds = 0;
        bltim = 0;
        frfr = 0;
    }

    /**
     * Resets both level-2 modes: scroll, helicopter and bomb positions, the walking figure, the
     * kill and end flags, and every goat restored from the d arrays with cotflag 1 and caut 0.
     */
    public void Initlevel2() {
//------Game level2 InitVariables
        xc1 = 0;
        xc = 0;
        rig = 3;
        lef = 3;
        dir1 = 0;
        hcx = 50;
        flutter = 0;
        bomx = 69;
        bomy = 130;
        ff = 1;
        setover1 = 0;

        goatsaved = 8;
        savedgoat = 0;
        dir = 1;
        owgxn = 0;
        bltim = 0;
        kill = 0;
        imgg = 0;
        imgg1 = 0;
        cleared = 0;
        pausos = 0;
        ostop1 = 0;

        for (int i = 0; i < 10; i++) {
            caut[i] = 0;
            // Goats must be restored from copies because play moves them to 1000 or 30 + xc1, and
            // those positions would otherwise carry into the next round.
            got1x[i] = dgot1x[i];
            gotx[i] = dgotx[i];
            goty[i] = dgoty[i];
            cotflag[i] = 1;
            caught[i] = 0;
            got1y[i] = 36;
        }
        sectim = 0;
        sectimer = 1;
        dh = 0;
        lgot = 0;
        setover = 0;
        // The player-10 figure starts at x 50; the first move then places owgy1 between 60 and 128
        // minus the image height.
        owgx1 = 50;
        owgy1 = 40;
        diro = 0;
        moveUp = 0;
        moveDown = 0;
        scrollRight = 0;
        scrollLeft = 0;
        bltim1 = 0;
        catchit = 0;

    }

    //--------------------------------------------------------------------------------------------------
    public static class Intro extends FullCanvas {

        /**
         * The MIDlet that owns all menu state. Intro draws the loading bar, title, main menu and
         * the two help lists according to app.state; keyPressed only moves the cursor or raises
         * fire1, and scroll1, run on each timer tick, turns a raised fire1 into the next state.
         */
        private final ATPartyPack app;

        public Intro(ATPartyPack app) {
            this.app = app;


            try {
                // Loaded in the constructor, before startApp loads the other images; if loading
                // fails the field stays null.
                app.loading = Image.createImage("/loading.png");
            } catch (Exception e) {
            }
        }

        /**
         * Draws the screen for app.state; states 3, 4, 6, 7 and 10 can also switch the display or
         * exit from inside paint.
         */
        public void paint(Graphics g) {
            DirectGraphics dg = DirectUtils.getDirectGraphics(g);
            // count rises on every paint, so in state 0 the bar widens by 5 pixels per timer tick.
            app.count++;
            if (app.state == 0) {
                g.drawImage(app.loading, 0, 0, Graphics.TOP | Graphics.LEFT);
                g.setColor(0, 0, 0);
                // The bar fills 5 * count pixels inside an 85-pixel outline. At count 17 it is
                // full and the title takes over, about 1.7 s after start.
                g.fillRect(5, 55, (app.count * 5), 5);
                g.setColor(255, 180, 0);
                g.drawRect(5, 55, 85, 5);
                if (app.count > 16) {
                    app.state = 1;
                    app.count = 0;
                    app.menuStep = 0;
                    // The intro tone plays here whatever the sound setting.
                    app.intros.play(1);
                }
            } else if (app.state == 1) {
                // introcnt rises by two per paint, so the values tested run 2, 4, 6, 8, 10, 12
                // before the reset. Only 10 is a multiple of 5, which hides the red marker on one
                // paint in six.
                app.introcnt++;
                g.drawImage(app.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);

                app.introcnt++;
                if (app.introcnt % 5 != 0) {
                    dg.fillTriangle(10, 65, 5, 60, 15, 60, 0xffff0000);
                }
                if (app.introcnt > 10) {
                    app.introcnt = 0;
                }
                // menuStep 5 makes the next FIRE handled by scroll1 open the main menu from the
                // title.
                app.menuStep = 5;
            } else if (app.state == 2) {
                // The title image is not needed once the menu is shown.
                app.imgintro = null;
                g.setColor(0x84e0ff);
                g.fillRect(0, 0, app.width, app.height);
                g.drawImage(app.cliff, -20, 10, Graphics.TOP | Graphics.LEFT);
                g.drawImage(app.menuyop, 5, 1, Graphics.TOP | Graphics.LEFT);
                // Clips off the top 14 rows so items shifted up by add do not draw over the header
                // image.
                g.setClip(0, 14, app.width, app.height);

                g.setColor(0x000000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                        Font.SIZE_SMALL));

                // The first item's label depends on game, which GameCanvas.paint sets to 1 and
                // Gameover sets to 0, and on gameend. The selected item is drawn in blue, because
                // setColor(255) is 0x0000FF, and the others in red.
                if (app.gameend == 1) {
                    if (app.game == 1) {
                        if (app.no == 1) {
                            g.setColor(255);
                        } else {
                            g.setColor(0xff0000);
                        }
                        g.drawString("Continue2play", 20, 15 + app.add, Graphics.TOP | Graphics.LEFT);
                    } else {
                        if (app.no == 1) {
                            g.setColor(255);
                        } else {
                            g.setColor(0xff0000);
                        }
                        g.drawString("Play Again", 20, 15 + app.add, Graphics.TOP | Graphics.LEFT);
                    }
                }
                if (app.gameend != 1) {
                    if (app.game == 1) {
                        if (app.no == 1) {
                            g.setColor(255);
                        } else {
                            g.setColor(0xff0000);
                        }
                        g.drawString("Continue2play", 20, 15 + app.add, Graphics.TOP | Graphics.LEFT);
                    } else {
                        if (app.no == 1) {
                            g.setColor(255);
                        } else {
                            g.setColor(0xff0000);
                        }
                        g.drawString("Start2play", 20, 15 + app.add, Graphics.TOP | Graphics.LEFT);
                    }
                }

                // Items 2 to 7 sit 10 pixels apart starting at y 25 + add; the item whose number
                // equals no is drawn blue.
                if (app.no == 2) {
                    g.setColor(255);
                    g.drawString("Game2play", 20, 25 + app.add, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setColor(0xff0000);
                    g.drawString("Game2play", 20, 25 + app.add, Graphics.TOP | Graphics.LEFT);
                }
                if (app.no == 3) {
                    g.setColor(255);
                    g.drawString("How2play", 20, 35 + app.add, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setColor(0xff0000);
                    g.drawString("How2play", 20, 35 + app.add, Graphics.TOP | Graphics.LEFT);
                }
                if (app.no == 4) {
                    g.setColor(255);
                    // The label shows the current setting: sound 0 means on.
                    if (app.sound == 0) {
                        g.drawString("Sound(on)", 20, 45 + app.add, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawString("Sound(off)", 20, 45 + app.add, Graphics.TOP | Graphics.LEFT);
                    }
                } else {
                    g.setColor(0xff0000);
                    if (app.sound == 0) {
                        g.drawString("Sound(on)", 20, 45 + app.add, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawString("Sound(off)", 20, 45 + app.add, Graphics.TOP | Graphics.LEFT);
                    }
                }
                if (app.no == 5) {
                    g.setColor(255);
                    g.drawString("Top Score", 20, 55 + app.add, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setColor(0xff0000);
                    g.drawString("Top Score", 20, 55 + app.add, Graphics.TOP | Graphics.LEFT);
                }
                if (app.no == 6) {
                    g.setColor(255);
                    g.drawString("About", 20, 65 + app.add, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setColor(0xff0000);
                    g.drawString("About", 20, 65 + app.add, Graphics.TOP | Graphics.LEFT);
                }
                if (app.no == 7) {
                    g.setColor(255);
                    g.drawString("Exit", 20, 75 + app.add, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setColor(0xff0000);
                    g.drawString("Exit", 20, 75 + app.add, Graphics.TOP | Graphics.LEFT);
                }
                // The clip is restored so later drawing is not limited to the menu area.
                g.setClip(0, 0, app.width, app.height);
            } else if (app.state == 3) {
               
                // Help list: the bomb image marks the entry at y 23 + 10 * game2playChoice.
                g.setColor(0x84e0ff);
                g.fillRect(0, 0, app.width, app.height);
                g.setColor(0x84e0ff);
                g.fillRect(0, 0, app.width, app.height);
                g.drawImage(app.cliff, -20, 10, Graphics.TOP | Graphics.LEFT);

                g.drawImage(app.menuyop, 5, 1, Graphics.TOP | Graphics.LEFT);

                g.setColor(0xff0000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                        Font.SIZE_SMALL));
                g.drawString("Game2play", getWidth() / 2 + 3, 15, Graphics.TOP | Graphics.HCENTER);

                g.setColor(255);

                // Once key 0 set game2playOpen, the next paint hands the display to a Form through
                // Text.
                if (app.game2playOpen == 0) {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                            Font.SIZE_SMALL));
                    g.drawString("Bombing Run", 15, 25, Graphics.TOP | Graphics.LEFT);
                    g.drawString("Yosama's Goats!", 15,
                            35, Graphics.TOP | Graphics.LEFT);
                    g.drawString("Human Scud", 15,
                            45, Graphics.TOP | Graphics.LEFT);

                    g.setColor(0xff0000);
                    g.drawString("Press 0 to select", app.width / 2 + 4,
                            app.height - 10, Graphics.TOP | Graphics.HCENTER);
                    if (app.game2playChoice == 0) {
                        g.drawImage(app.bomb, 5, 23, Graphics.TOP | Graphics.LEFT);
                    }
                    if (app.game2playChoice == 1) {
                        g.drawImage(app.bomb, 5,
                                33, Graphics.TOP | Graphics.LEFT);
                    }
                    if (app.game2playChoice == 2) {
                        g.drawImage(app.bomb, 5,
                                43, Graphics.TOP | Graphics.LEFT);
                    }

                } else if (app.game2playOpen == 1) {
                    // The screen is switched from inside paint; the Form stays until Back returns
                    // to this canvas with state 2.
                    app.display.setCurrent(app.txt);
                    app.txt.Game2play();

                }
            } else if (app.state == 4) {
                
                // The second help list works like state 3 but reads how2playOpen and
                // how2playChoice.
                g.setColor(0x84e0ff);
                g.fillRect(0, 0, app.width, app.height);
                g.setColor(0x84e0ff);
                g.fillRect(0, 0, app.width, app.height);
                g.drawImage(app.cliff, -20, 10, Graphics.TOP | Graphics.LEFT);

                g.drawImage(app.menuyop, 5, 1, Graphics.TOP | Graphics.LEFT);
                g.setColor(0xff0000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                        Font.SIZE_SMALL));
                g.drawString("How2play", getWidth() / 2 + 3, 15, Graphics.TOP | Graphics.HCENTER);

                g.setColor(255);

                if (app.how2playOpen == 0) {
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                            Font.SIZE_SMALL));

                    g.drawString("Bombing Run", 15, 25, Graphics.TOP | Graphics.LEFT);
                    g.drawString("Yosama's Goats!", 15,
                            35, Graphics.TOP | Graphics.LEFT);
                    g.drawString("Human Scud", 15,
                            45, Graphics.TOP | Graphics.LEFT);
                    g.setColor(0xff0000);
                    g.drawString("Press 0 to select", app.width / 2 +
                            4, app.height - 10, Graphics.TOP | Graphics.HCENTER);
                    if (app.how2playChoice == 0) {
                        g.drawImage(app.bomb, 5, 23, Graphics.TOP | Graphics.LEFT);
                    }
                    if (app.how2playChoice == 1) {
                        g.drawImage(app.bomb, 5, 33, Graphics.TOP | Graphics.LEFT);
                    }
                    if (app.how2playChoice == 2) {
                        g.drawImage(app.bomb, 5, 43, Graphics.TOP | Graphics.LEFT);
                    }

                } else if (app.how2playOpen == 1) {
                    app.display.setCurrent(app.txt);
                    app.txt.Game2play();
                }
            } else if (app.state == 5) {
                // Top-score page; it stays until FIRE returns to the menu.
                g.setColor(0x84e0ff);
                g.fillRect(0, 0, app.width, app.height);
                g.drawImage(app.cliff, -10, 20, Graphics.TOP | Graphics.LEFT);
                g.drawImage(app.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);

                g.setColor(0xff0000);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                        Font.SIZE_SMALL));
                g.drawString("Human Scud ", getWidth() / 2 + 4, 20, Graphics.TOP | Graphics.HCENTER);
                g.drawString(" Range:", getWidth() / 2, 30, Graphics.TOP | Graphics.HCENTER);
                // Best level-3 distance from the record store, shown as the stored value * 4 feet.
                g.drawString(app.HighScoreDisplayDB() * 4 + " Feet", getWidth() / 2, 40, Graphics.TOP | Graphics.HCENTER);

            } else if (app.state == 6) {
                // The about page is shown as a Form built by Text.
                app.display.setCurrent(app.txt);
                app.txt.Game2play();
            } else if (app.state == 7) {
                // Exit entry: the MIDlet ends from within paint.
                app.destroyApp(false);
                app.notifyDestroyed();
            } else if (app.state == 10) {
                // Start or resume: after a finished game the level-1 counters are reset first,
                // then GameCanvas takes over, and with state 10 FieldMover now repaints that
                // canvas.
                app.gamePaint = 0;
                if (app.gameend == 1) {
                    app.PlayAgain();
                    app.gameend = 0;

                }
                app.display.setCurrent(app.gameCanvas);

            }

        }

        /**
         * Runs on each timer tick while state is not 10: turns a pending fire1 into the next menu
         * state, then repaints. Each branch clears fire1 so one press acts once. Pressing again on
         * a page opened from the menu returns to the menu, because no still names that entry.
         */
        public void scroll1() {
            // The title test comes first, so a press on the title opens the menu whatever no
            // holds.
            if (app.fire1 == 1 && app.menuStep == 5) {
                app.state = 2;
                app.menuStep = 0;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 2 && app.no == 1) {
                // Entry 1 starts or resumes play on the next paint (state 10).
                app.state = 10;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 2 && app.no == 2) {
                app.state = 3;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 3 && app.no == 2) {
                app.state = 2;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 2 && app.no == 3) {
                app.state = 4;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 4 && app.no == 3) {
                app.state = 2;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 2 && app.no == 4 && app.sound == 0) {
                // Entry 4 toggles sound. Sound 1 means off, and every play call inside GameCanvas
                // checks sound == 0 first.
                app.sound = 1;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 2 && app.no == 4 && app.sound == 1) {
                app.sound = 0;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 2 && app.no == 5) {
                app.state = 5;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 5 && app.no == 5) {
                app.state = 2;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 2 && app.no == 6) {
                app.state = 6;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 6 && app.no == 6) {
                app.state = 2;
                app.fire1 = 0;
            } else if (app.fire1 == 1 && app.state == 2 && app.no == 7) {
                // Exit sets state 7, and the next paint ends the MIDlet, so fire1 is not cleared
                // here.
                app.state = 7;
            }
            // Repaints on every tick, which also animates the loading bar and the title.
            repaint();

        }

        /**
         * Menu input only: UP and DOWN move the cursor in the menu or the help lists, FIRE and key
         * -6 raise fire1 for scroll1, and key 0 opens the highlighted help text.
         */
        public void keyPressed(int keyCode) {

            int action = getGameAction(keyCode);

            switch (action) {
                case Canvas.UP:
                    if (app.state == 2) {
                        if (app.selectno > 1) {
                            app.selectno--;
                                app.selecty-=10;


                        }
                        if (app.selectno <= 1) {
                            app.selectno = 1;
                        }
                        // Moving up from item 1 wraps to item 7 and sets add to -20 so the last
                        // items are in view.
                        app.no--;
                        if (app.no < 1) {
                                app.selecty = 55;
                            app.selectno = 5;
                            app.no = 7;
                            app.add=-20;

                        }
                        // Shifts the list back down: reaching item 2 with add -20 gives -10, and
                        // reaching item 1 with add -10 or less gives 0.
                        if(app.no==2&&app.add<=-20||app.no==1&&app.add<=-10)
                        app.add+=10;


                    } else if (app.state == 3) {
                        // With the list closed, UP moves the choice, wrapping from 0 to 2; with a
                        // text open it steps screen1 back from the even page to the odd page of
                        // the same topic.
                        if(app.game2playOpen==0){
                        app.game2playChoice--;
                            if (app.game2playChoice < 0) {
                                app.game2playChoice = 2;
                            }

                        }
                        if(app.game2playOpen==1){
                        if(app.screen1==2&&app.game2playChoice==0)
                            app.screen1=1;
                        if(app.screen1==4&&app.game2playChoice==1)
                            app.screen1=3;
                        if(app.screen1==6&&app.game2playChoice==2)
                            app.screen1=5;
                        }
                    }
                    // Same as above for the second help list, using how2playChoice and screen2.
                    if (app.state == 4) {
                        if(app.how2playOpen==0){
                        app.how2playChoice--;
                            if (app.how2playChoice < 0) {
                                app.how2playChoice = 2;
                            }

                        }
                        if(app.how2playOpen==1){
                        if(app.screen2==4&&app.how2playChoice==1)
                            app.screen2=3;
                        if(app.screen2==6&&app.how2playChoice==2)
                            app.screen2=5;
                        }
                    }
                    break;

                case Canvas.DOWN:
                    if (app.state == 2) {
                        if (app.selectno <= 4) {
                            app.selectno++;
                                app.selecty+=10;

                        }


                        // Moving down from item 7 wraps to item 1 with add 0. Reaching item 6 with
                        // add 0 shifts it to -10, and reaching item 7 with -10 shifts it to -20,
                        // so add is 0 for items 1 to 5, -10 at 6 and -20 at 7.
                        app.no++;
                        if(app.no>7){
                        app.selecty = 15 ;
                        app.selectno = 1;
                        app.no = 1;
                        app.add=0;
                        }
                        if(app.no==6&&app.add==0)
                        app.add-=10;
                        if(app.no==7&&app.add==-10)
                        app.add-=10;

                    } else if (app.state == 3) {
                        // With the list closed, DOWN moves the choice, wrapping from 2 to 0; with
                        // a text open it steps screen1 from the odd page to the even page.
                        if(app.game2playOpen==0){
                        app.game2playChoice++;
                            if (app.game2playChoice > 2) {
                                app.game2playChoice = 0;
                            }

                        }
                        if(app.game2playOpen==1){
                        if(app.screen1==1&&app.game2playChoice==0)
                            app.screen1=2;
                        if(app.screen1==3&&app.game2playChoice==1)
                            app.screen1=4;
                        if(app.screen1==5&&app.game2playChoice==2)
                            app.screen1=6;
                        }
                    }
                    if (app.state == 4) {
                        if(app.how2playOpen==0){
                        app.how2playChoice++;
                            if (app.how2playChoice > 2) {
                                app.how2playChoice = 0;
                            }

                        }
                            if(app.how2playOpen==1){
                        if(app.screen2==3&&app.how2playChoice==1)
                            app.screen2=4;
                        if(app.screen2==5&&app.how2playChoice==2)
                            app.screen2=6;
                        }

                    }

                    break;

                case Canvas.FIRE:
                    // Only raises the flag; scroll1 acts on it at the next tick and clears it.
                    if (app.fire1 == 0) {
                        app.fire1 = 1;
                    }
                    break;
                default:
                    // Key code -6 raises fire1 too, so on these screens it selects just like FIRE.
                    if (keyCode == -6) {
                        if (app.fire1 == 0) {
                            app.fire1 = 1;
                        }


                    }
                    // Key 0 sets both open flags; paint reads only the one matching the current
                    // state, and Back clears both.
                    if (keyCode == Canvas.KEY_NUM0) {
                        if(app.game2playOpen==0)
                        app.game2playOpen = 1;
                        if(app.how2playOpen==0)
                        app.how2playOpen = 1;
                    }
                    break;
            }

        }
    }

    //--------------------------------------------------------------------------------------------------
    public static class GameCanvas extends FullCanvas {

        /**
         * The MIDlet that holds all game state. Paint both advances and draws the current game on
         * every timer tick, branching on app.level and then on that level's setup step; the key
         * handlers set the flags it reads.
         */
        private final ATPartyPack app;

        public GameCanvas(ATPartyPack app) {
            this.app = app;
            // width and height are read from this full-screen canvas and used by every screen,
            // including Intro and Gameover.
            app.highscorecheck = true;
            app.highscoretext = false;
            app.width = getWidth();
            app.height = getHeight();

            // tx and the perch position ox and oy are set here; InitGame3 later moves ox to 19.
            app.tx = app.width / 2 - 8;
            app.ox = 23;
            app.oy = 5;

        }

        /**
         * One frame of the current screen. While not paused, it loads the level images on first
         * use and then runs the branch for app.level. Game logic steps once per call, so all
         * speeds are per 100 ms tick.
         */
        public void paint(Graphics g) {
            // Marks that a game has been shown, which turns the first main menu item into the
            // resume label.
            app.game = 1;

            DirectGraphics dg = DirectUtils.getDirectGraphics(g);

            if (!app.checkPause) {
                // Lazy image load for the chosen level; each level branch repeats this test.
                if (app.level != 0 && app.callimg == 0) {
                    app.gameimg();
                    app.callimg = 1;
                }

                // Game selection: the highlighted row is drawn blue. Once FIRE has set startlevel
                // to that row's number, the row sets level, and the next paint shows that game.
                if (app.level == 0) {


                    g.setColor(0x84e0ff);
                    g.fillRect(0, 0, app.width, app.height);
                    g.drawImage(app.cliff, -20, 10, Graphics.TOP | Graphics.LEFT);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                            Font.SIZE_SMALL));
                    if (app.selgame != 1) {
                        g.setColor(0xff0000);
                        g.drawString("Bombing Run",16,20,Graphics.TOP|Graphics.LEFT);
                    } else if (app.selgame == 1) {//Selection of Level 1
                        g.setColor(255);
                        g.drawString("Bombing Run",16,20,Graphics.TOP|Graphics.LEFT);
                        // For level 1, startlevel is not cleared here, unlike levels 2 and 3.
                        if (app.startlevel == 1) {//Start Level 1
                            app.level = 1;
                        }
                    }


                    if (app.selgame != 2) {
                        g.setColor(0xff0000);
                        g.drawString("Yosama's Goats!",16,30,Graphics.TOP|Graphics.LEFT);
                    } else if (app.selgame == 2) {//Selection of Level 2
                        g.setColor(255);
                        g.drawString("Yosama's Goats!",16,30,Graphics.TOP|Graphics.LEFT);
                        if (app.startlevel == 2) {//Start Level 2
                            app.level = 2;
                            app.startlevel=0;
                        }
                    }
                    if (app.selgame != 3) {
                        g.setColor(0xff0000);
                        g.drawString("Human Scud",16,40,Graphics.TOP|Graphics.LEFT);
                    } else if (app.selgame == 3) {
                        g.setColor(255);
                        g.drawString("Human Scud",16,40,Graphics.TOP|Graphics.LEFT);
                        if (app.startlevel == 3) {//Start Level 3
                            // Level 3 is reset before it starts, so each new attempt begins on the
                            // cliff.
                            app.InitGame3();
                            app.level = 3;
                            app.startlevel=0;
                        }
                    }
                    g.setColor(0);
                    g.drawString("Press 5 to select", app.width / 2 + 4,
                            app.height - 12, Graphics.TOP | Graphics.HCENTER);
                    g.drawString("Choose Your Game", app.width / 2,
                            2, Graphics.TOP | Graphics.HCENTER);

                } else if (app.level == 1) {
                    if (app.callimg == 0) {
                        app.gameimg();
                        app.callimg = 1;
                    }

                    // Level-1 setup step 1, the side choice: a black box sits behind the
                    // highlighted face, and rotate maps directly to player.
                    if (app.optionflag == 1) {
                        g.setColor(0xb9eeff);
                        g.fillRect(0, 0, app.width, app.height);


                        g.setColor(0x000000);
                        if (app.rotate == 1) {
                            g.fillRect(7, 0, 34, 34);
                        } if (app.rotate == 0) {
                            g.fillRect(55, 0, 34, 34);
                        }
                        g.drawImage(app.bface, 8, 1, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(app.oface, 56, 1, Graphics.TOP | Graphics.LEFT);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                Font.SIZE_SMALL));
                        g.drawString("  Bash         Yosama", 0, 35, Graphics.TOP | Graphics.LEFT);
                        g.drawString("Choose your player", app.width / 2,
                                45, Graphics.TOP | Graphics.HCENTER);


                        g.setColor(0x000000);
                        g.drawString(" Press 5 to select", app.width / 2 - 3, 55, Graphics.TOP | Graphics.HCENTER);


                        if (app.rotate == 1) {
                            app.player = 1;
                        } else if (app.rotate == 0) {
                            app.player = 0;
                        }
                        // entr is cleared while the side choice is shown; the FIRE handler resets
                        // optionflag to 1 only while entr is 1.
                        app.entr = 0;
                    } else if (app.optionflag == 2) {

                        //choose the fuse time
                        g.setColor(0x84e0ff);
                        // Step 2, the fuse choice: rota 0 to 2 puts the marker at y 20, 30 or 40
                        // beside the 10, 20 and 30 second labels, and FIRE turns it into limiter.
                        g.fillRect(0, 0, app.width, app.height);
                        g.drawImage(app.cliff, -20, 10, Graphics.TOP | Graphics.LEFT);
                        g.setColor(0x000000);

                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                                Font.SIZE_MEDIUM));

                        if (app.rota == 0) {
                            g.drawImage(app.bomb, 20, 20, Graphics.TOP | Graphics.LEFT);
                        } else if (app.rota == 1) {
                            g.drawImage(app.bomb, 20, 30, Graphics.TOP | Graphics.LEFT);
                        } else if (app.rota == 2) {
                            g.drawImage(app.bomb, 20, 40, Graphics.TOP | Graphics.LEFT);
                        }
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                Font.SIZE_SMALL));
                        g.drawString("10 secs.", 30, 20, Graphics.TOP | Graphics.LEFT);
                        g.drawString("20 secs.", 30, 30, Graphics.TOP | Graphics.LEFT);
                        g.drawString("30 secs.", 30, 40, Graphics.TOP | Graphics.LEFT);
                        g.drawString("Choose your fuse.", app.width / 2, 3, Graphics.TOP | Graphics.HCENTER);
                        g.setColor(0x000000);
                        g.drawString("Press 5 to select",app.width/2,app.height-10,Graphics.TOP | Graphics.HCENTER);
                    } else {

                        // Step 0, the running round. Player 0 and player 1 have mirrored branches
                        // with their own image rows and offsets.
                        g.drawImage(app.image_back1, 0, 0, Graphics.TOP | Graphics.LEFT);


                        if (app.player == 0) {
                            // upcnt is held to lanes 1 to 3 and ai wraps around, because both are
                            // used as lane - 1 indexes into three-column tables.
                            if (app.upcnt > 3) {
                                app.upcnt = 3;
                            }
                            if (app.upcnt < 1) {
                                app.upcnt = 1;
                            }

                            if (app.ai > 3) {
                                app.ai = 1;
                            }
                            if (app.ai < 1) {
                                app.ai = 3;
                            }
                            // index is the player's lane as a table column.
                            app.index = app.upcnt - 1;
                            // The cooldown counts down on every frame, so a pass is possible again
                            // five paints after the last one.
                            app.wp--;

                            // Chase: when the lanes differ, no wait is pending, no pass was just
                            // made and the opponent holds the bomb, the opponent moves one lane
                            // toward upcnt, but only before the fuse runs out.
                            if (app.ai != app.upcnt && app.waitperiod[0] == 0 && app.waitperiod[1] == 0
                                    && app.waitperiod[2] == 0 && app.waitperiod[3] == 0 && app.ret == 0 &&
                                    app.fire != 1) {
                                if (app.upcnt - app.ai > 0 && app.seconds <= app.limiter) {
                                    app.ai++;
                                }
                                if (app.upcnt - app.ai < 0 && app.seconds <= app.limiter) {
                                    app.ai--;
                                }

                            }
                            // After passing the bomb back (ret 1), the opponent steps one lane
                            // away, and path records that this has happened.
                            if (app.ret == 1 && app.ai == app.upcnt) {
                                app.ai--;
                                app.path = 1;
                                app.ret = 0;
                            }
                            // Clamped again because the chase and the step-away above can push ai
                            // outside 1 to 3; lane 0 wraps to lane 3.
                            if (app.upcnt > 3) {
                                app.upcnt = 3;
                            }
                            if (app.upcnt < 1) {
                                app.upcnt = 1;
                            }
                            if (app.ai > 3) {
                                app.ai = 1;
                            }
                            if (app.ai < 1) {
                                app.ai = 3;
                            }
                            // While the player holds the bomb (fire 1), the opponent is drawn in
                            // its plain pose.
                            if (app.fire == 1) {
                                g.drawImage(app.osama[1][app.ai - 1], app.bushx[0][app.ai - 1] - 2 - 6,
                                        app.bushy[0][app.ai - 1] - 5, Graphics.TOP | Graphics.LEFT);
                            }
                            // Wait periods only run while the opponent holds the bomb.
                            if (app.fire != 2) {
                                app.waitperiod[0] = 0;
                                app.waitperiod[1] = 0;
                                app.waitperiod[2] = 0;
                                app.waitperiod[3] = 0;
                            }

                            // While the figures share a lane, a wait is running, or the opponent
                            // has stepped away once, the opponent's slot counts down. A slot at -1
                            // reloads to 5, so it reads 5, 4, 3, 2, 1, 0 and repeats; the chase
                            // above can only happen on a paint where every slot reads 0.
                            if (app.upcnt == app.ai || app.waitperiod[0] > 0 ||
                                    app.waitperiod[1] > 0 || app.waitperiod[2] > 0 || app.waitperiod[3] > 0 ||
                                    app.path == 1) {
                                // With fire 2, the bomb and the bomb-holding pose are drawn at the
                                // opponent's lane.
                                if (app.fire == 2) {
                                    g.drawImage(app.bomb, app.bomb2[0][app.ai - 1] - 6,
                                            app.bomb2[1][app.ai - 1], Graphics.TOP | Graphics.LEFT);

                                    g.drawImage(app.osama[3][app.ai - 1], app.bushx[1][app.ai - 1] - 2 - 6,
                                            app.bushy[1][app.ai - 1] - 5, Graphics.TOP | Graphics.LEFT);
                                    if (app.waitperiod[(app.ai - 1)] == 0) {
                                        app.waitperiod[(app.ai - 1)] = 0;
                                    }
                                }


                                app.waitperiod[(app.ai - 1)]--;
                                if (app.waitperiod[(app.ai - 1)] < 0) {
                                    app.waitperiod[(app.ai - 1)] = 5;
                                }

                            }





                            // The player's figure at its lane, with the bomb-holding pose drawn
                            // over it while fire is 1.
                            g.drawImage(app.osama[0][app.index], app.osamax[0][app.index] + 6,
                                    app.osamay[0][app.index] + 3, Graphics.TOP | Graphics.LEFT);
                            if (app.fire == 1) {
                                g.drawImage(app.osama[2][app.index], app.osamax[1][app.index] + 6,
                                        app.osamay[1][app.index] + 3, Graphics.TOP | Graphics.LEFT);
                            }
                            if (app.fire == 1) {
                                g.drawImage(app.bomb, app.bomb1[0][app.index] + 7, app.bomb1[1][app.index],
                                        Graphics.TOP | Graphics.LEFT);
                            }
                            if (app.fire == 0) {
                                g.drawImage(app.bomb, app.bomb1[0][app.index] + 2 + 6, app.bomb1[1][app.index],
                                        Graphics.TOP | Graphics.LEFT);
                            }
                            // Opponent's pass: same lane, no waits, no pending step-away and the
                            // cooldown over. fire goes from 2 to 3 and wraps to 1, handing the
                            // bomb back with a tone, and ret makes the next paint move the
                            // opponent away.
                            if (app.fire == 2 && app.upcnt == app.ai && app.waitperiod[0] == 0 && app.waitperiod[1] == 0 && app.waitperiod[2] == 0 && app.waitperiod[3] == 0 && app.ret == 0) {
                                if (app.wp <= 0) {
                                    app.pass = 1;
                                }

                                app.trnr = 1;
                                if (app.trnr == 1 && app.wp <= 0 && app.seconds <= app.limiter) {
                                    app.fire++;
                                    app.wp = 5;
                                }

                                if (app.fire > 2) {
                                    app.fire = 1;
                                    if (app.sound == 0) {
                                        app.holdingbomb.setGain(8);
                                        app.intros.stop();
                                        app.givingbomb.stop();
                                        app.holdingbomb.stop();
                                        app.blastsound.stop();
                                        app.holdingbomb.play(1);
                                    }
                                }
                                app.ret = 1;
                            }
                        } if (app.player == 1) {
                            // Mirrored branch for player 1. The rules match, but after the
                            // step-away ai is clamped instead of wrapped; an empty slot is set to
                            // 5 while fire is 2, and a slot that goes below 0 reloads to 10.
                            if (app.upcnt > 3) {
                                app.upcnt = 3;
                            }
                            if (app.upcnt < 1) {
                                app.upcnt = 1;
                            }

                            if (app.ai > 3) {
                                app.ai = 1;
                            }
                            if (app.ai < 1) {
                                app.ai = 3;
                            }
                            app.index = app.upcnt - 1;
                            app.wp--;

                            if (app.ai != app.upcnt && app.waitperiod[0] == 0 && app.waitperiod[1] == 0
                                    && app.waitperiod[2] == 0 && app.waitperiod[3] == 0 && app.ret == 0 &&
                                    app.fire != 1) {
                                if (app.upcnt - app.ai > 0 && app.seconds <= app.limiter) {
                                    app.ai++;
                                }
                                if (app.upcnt - app.ai < 0 && app.seconds <= app.limiter) {
                                    app.ai--;
                                }

                            }
                            if (app.ret == 1 && app.ai == app.upcnt) {
                                app.ai--;
                                app.path = 1;
                                app.ret = 0;
                            }
                            if (app.upcnt > 3) {
                                app.upcnt = 3;
                            }
                            if (app.upcnt < 1) {
                                app.upcnt = 1;
                            }
                            if (app.ai > 3) {
                                app.ai = 3;
                            }
                            if (app.ai < 1) {
                                app.ai = 1;
                            }
                            // The opponent is drawn mirrored, facing the other way from the
                            // player-0 layout.
                            dg.drawImage(app.osama[0][app.ai - 1], app.bushx[0][app.ai - 1] - 6, app.bushy[0][app.ai - 1] - 3, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

                            if (app.fire != 2) {
                                app.waitperiod[0] = 0;
                                app.waitperiod[1] = 0;
                                app.waitperiod[2] = 0;
                                app.waitperiod[3] = 0;
                            }

                            if (app.upcnt == app.ai || app.waitperiod[0] > 0 ||
                                    app.waitperiod[1] > 0 || app.waitperiod[2] > 0 || app.waitperiod[3] > 0 ||
                                    app.path == 1) {
                                if (app.fire == 2) {
                                    g.drawImage(app.bomb, app.bomb2[0][app.ai - 1] + 3 - 8, app.bomb2[1][app.ai - 1] + 4, Graphics.TOP | Graphics.LEFT);
                                    dg.drawImage(app.osama[2][app.ai - 1], app.bushx[1][app.ai - 1] - 6, app.bushy[1][app.ai - 1] - 3, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

                                    if (app.waitperiod[(app.ai - 1)] == 0) {
                                        app.waitperiod[(app.ai - 1)] = 5;
                                    }
                                }


                                app.waitperiod[(app.ai - 1)]--;
                                if (app.waitperiod[(app.ai - 1)] < 0) {
                                    app.waitperiod[(app.ai - 1)] = 10;
                                }

                            }









                            if (app.fire == 1) {
                                g.drawImage(app.bomb, app.bomb1[0][app.index] + 3 + 6, app.bomb1[1][app.index] + 2,
                                        Graphics.TOP | Graphics.LEFT);
                            }
                            if (app.fire == 0) {
                                g.drawImage(app.bomb, app.bomb1[0][app.index] + 3 + 6, app.bomb1[1][app.index] + 2,
                                        Graphics.TOP | Graphics.LEFT);
                            }
                            // The player's figure is drawn at its lane, 15 + 3 + 6 = 24 pixels
                            // right of the table column, in the plain pose unless fire is 1.
                            if (app.fire != 1) {
                                dg.drawImage(app.osama[1][app.index], app.bushx[0][app.index] + 15 + 3 + 6, app.bushy[0][app.index] - 3, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                            }
                            if (app.fire == 1) {
                                dg.drawImage(app.osama[3][app.index], app.bushx[1][app.index] + 15 + 3 + 6, app.bushy[1][app.index] - 3, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                            }
                            if (app.fire == 2 && app.upcnt == app.ai && app.waitperiod[0] == 0 && app.waitperiod[1] == 0 && app.waitperiod[2] == 0 && app.waitperiod[3] == 0 && app.ret == 0) {
                                if (app.wp <= 0) {
                                    app.pass = 1;
                                }

                                app.trnr = 1;
                                if (app.trnr == 1 && app.wp <= 0 && app.seconds <= app.limiter) {
                                    app.fire++;
                                    app.wp = 5;
                                }

                                if (app.fire > 2) {
                                    app.fire = 1;
                                    if (app.sound == 0) {
                                        app.holdingbomb.setGain(8);
                                        app.intros.stop();
                                        app.givingbomb.stop();
                                        app.holdingbomb.stop();
                                        app.blastsound.stop();
                                        app.holdingbomb.play(1);
                                    }
                                }
                                app.ret = 1;
                                // firsttime counts the opponent's passes in this layout.
                                app.firsttime++;
                            }
                        }

                        // timr counts paints, and every tenth paint adds a second.
                        app.timr++;
                        if (app.timr % 10 == 0) {
                            app.seconds++;
                        }

                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                Font.SIZE_SMALL));
                        g.drawString("Time: ", app.width / 2 + 20,
                                6, Graphics.TOP | Graphics.HCENTER);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                                Font.SIZE_LARGE));
                        g.drawString("" + app.seconds, app.width /
                                2 + 39, 3, Graphics.TOP | Graphics.HCENTER);


                        // Fuse out: during second limiter + 1 the screen is tinted red at alpha
                        // 0x77, the blast image shows on every third paint and the blast tone
                        // plays on the first. From the next second End is called. With limiter 20,
                        // second 21 shows the blast for about ten paints and second 22 ends the
                        // round.
                        if (app.seconds >=app.limiter + 1) {
                            if (app.seconds<= app.limiter + 1) {
                                dg.setARGBColor(0x77ff0000);
                                g.fillRect(0, 0, app.width, app.height);

                                if (app.bltim % 3 == 0) {
                                    g.drawImage(app.blast, app.width /
                                            2 - 50, app.height / 2 - 30, Graphics.TOP | Graphics.LEFT);
                                }
                                app.bltim++;
                                if (app.sound == 0 && app.bltim == 1) {
                                    app.blastsound.setGain(8);
                                    app.intros.stop();
                                    app.givingbomb.stop();
                                    app.holdingbomb.stop();
                                    app.blastsound.stop();
                                    app.blastsound.play(1);
                                }

                            } else if (app.fire == 2) {
                                // The value of fire when the round ends decides which caption
                                // Gameover shows.
                                g.setColor(0);
                                g.fillRect(0, 0, app.width, app.height);
                                g.setColor(0xffffff);
                                app.End();
                            } else if (app.fire == 1||app.fire==0) {
                                g.setColor(0);
                                g.fillRect(0, 0, app.width, app.height);

                                app.End();

                            }
                        }

                        // A second chase step, applied after drawing and without the fuse test, so
                        // in one paint the opponent can move up to two lanes.
                        if (app.ai != app.upcnt && app.waitperiod[0] == 0 &&
                                app.waitperiod[1] == 0 && app.waitperiod[2] == 0 && app.waitperiod[3] == 0 && app.ret == 0 && app.fire != 1) {
                            if (app.upcnt - app.ai > 0) {
                                app.ai++;
                            } else if (app.upcnt - app.ai < 0) {
                                app.ai--;
                            }
                        }

                    }
                } else if (app.level == 2) {
                    // Level 2 draws its side-choice screen on every frame. Once FIRE sets
                    // getlevel, player becomes 5 or 10, and that mode's frame is drawn over the
                    // choice.
                    if (app.callimg == 0) {
                        app.gameimg();
                        app.callimg = 1;
                    }


                    g.setColor(0xb9eeff);
                    g.fillRect(0, 0, app.width, app.height);
                    g.setColor(0x000000);
                    if (app.rotate1 == 1) {
                        g.fillRect(7, 0, 34, 34);
                    }
                    if (app.rotate1 == 0) {
                        g.fillRect(55, 0, 34, 34);
                    }
                    g.drawImage(app.bface, 8, 1, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(app.oface, 56, 1, Graphics.TOP | Graphics.LEFT);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                            Font.SIZE_SMALL));
                    g.drawString("  Bash         Yosama", 0, 35, Graphics.TOP | Graphics.LEFT);
                    g.drawString("Choose your player", app.width / 2,
                            45, Graphics.TOP | Graphics.HCENTER);


                    g.setColor(0x000000);
                    g.drawString(" Press 5 to select", app.width / 2 - 3, 55, Graphics.TOP | Graphics.HCENTER);
                    // rotate1 1 (left face) gives player 5 and 0 gives player 10, but only once
                    // getlevel is 1.
                    if (app.rotate1 == 1 && app.getlevel == 1) {
                        app.player = 5;
                    } else if (app.rotate1 == 0 && app.getlevel == 1) {
                        app.player = 10;
                    }
                    // Player-5 mode: the player scrolls the field and drops bombs from the
                    // helicopter, while the computer-driven figure fetches the goats one by one.
                    if (app.player == 5) {

//::::::::::::::::::LEVEL 2 :::::::::::::::::::::::::
                        app.sectim++ ;
                        // Every 13th paint adds one to sectimer, so at 100 ms per paint each
                        // counted second lasts 1.3 s.
                        if (app.sectim % 13 == 0) {
                            app.sectimer++;
                        }
                        // The field offset is held between -129 and 0 before drawing.
                        if (app.xc1 > 0) {
                            app.xc1 = 0;
                        } else if (app.xc1 < -129) {
                            app.xc1 = -129;
                        }
                        g.setColor(0x84e0ff);
                        g.fillRect(0, 0, app.width, app.height);
                        // Two 96-pixel tiles, the second mirrored, plus the cave at the left edge,
                        // all shifted by xc1.
                        g.drawImage(app.image_back, app.xc1, 41, Graphics.TOP | Graphics.LEFT);
                        dg.drawImage(app.image_back, app.xc1 + 96, 41, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL); //second tile
                        dg.drawImage(app.cave, app.xc1 - 10, 26, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);


                        // xc is 1 while RIGHT is held (the field scrolls left by rig) and 2 while
                        // LEFT is held; passing 0 or -96 clears it.
                        if (app.xc == 1) {
                            app.xc1 -= app.rig;
                            app.dir1 = 0;

                        }
                        if (app.xc == 2) {
                            app.xc1 += app.lef;
                            app.dir1 = 1;
                        }
                        if (app.xc1 > 0) {
                            app.xc = 0;
                        }
                        if (app.xc1 < -96) {
                            app.xc = 0;
                        }
                        //bombs fall
                        g.drawImage(app.bom, app.bomx, app.bomy, Graphics.TOP | Graphics.LEFT);

                        // The helicopter stays at screen x hcx; only its facing follows the last
                        // scroll.
                        if (app.dir1 == 0) {
                            g.drawImage(app.hc, app.hcx, 10, Graphics.TOP | Graphics.LEFT);
                        } else {
                            dg.drawImage(app.hc, app.hcx, 10, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                        }

                        //fan start
                        if (app.flutter % 2 == 1) {
                            // The rotor alternates fan1 and fan2 on odd and even paints, placed to
                            // match the facing.
                            if (app.dir1 == 0) {
                                g.drawImage(app.fan1, 51, 4, Graphics.TOP | Graphics.LEFT);

                            } else {
                                g.drawImage(app.fan1, 47, 4, Graphics.TOP | Graphics.LEFT);
                            }
                        } else if (app.flutter % 2 == 0) {
                            if (app.dir1 == 0) {
                                g.drawImage(app.fan2, 51, 4, Graphics.TOP | Graphics.LEFT);
                            } else {
                                g.drawImage(app.fan2, 47, 4, Graphics.TOP | Graphics.LEFT);

                            }
                        }
                        app.flutter++;

                        // A falling bomb moves 3 pixels per paint. Once it is below the screen it
                        // is parked at y 10 under the helicopter (hcx + 10), and ff 0 makes it
                        // wait for FIRE.
                        if (app.ff == 1) {
                            app.bomy += 3;
                            if (app.bomy > app.height) {
                                app.ff = 0;
                                app.bomy = 10;
                                app.bomx = app.hcx+10;
                            }
                            // While the field scrolls, the bomb moves by the opposite step so it
                            // falls straight relative to the ground; with rig and lef both 3, the
                            // two movements cancel exactly.
                            if (app.xc == 1) {
                                app.bomx -= app.lef;
                            } else if (app.xc == 2) {
                                app.bomx += app.rig;
                            }
                        }

//goats img
                        for (int i = 0; i < 10; i++) {
                            // Goat hit: the bomb is inside the 7-pixel screen column of goat i and
                            // low on the screen. The goat is removed and moved to 30 + xc1,
                            // goatsaved drops by one and the tone plays.
                            if ((app.bomx >= app.gotx[i] + app.xc1) && (app.bomx < app.gotx[i] + app.xc1 + 7) && app.bomy > app.height - 15) {
                                app.cotflag[i] = 0;
                                app.gotx[i] = 30 + app.xc1;
                                app.setover1 = 1;
                                app.goatsaved--;
                                if (app.sound == 0) {
                                    app.givingbomb.setGain(8);
                                    app.intros.stop();
                                    app.givingbomb.stop();
                                    app.holdingbomb.stop();
                                    app.blastsound.stop();
                                    app.givingbomb.play(1);
                                }

                            }
                        }

                        // imgg is the loop index here, so it holds 10 after the loop.
                        for (app.imgg = 0; app.imgg < 10; app.imgg++) {
                            if (app.cotflag[app.imgg] == 1) {


                                // xc1 is clamped to -96..0 inside the loop, a tighter range than
                                // the -129 clamp at the top.
                                if (app.xc1 > 0) {
                                    app.xc1 = 0;
                                }
                                if (app.xc1 < -96) {
                                    app.xc1 = -96;
                                }
                                g.drawImage(app.goat, app.gotx[app.imgg] + app.xc1, app.goty[app.imgg] + 7,
                                        Graphics.TOP | Graphics.LEFT);
                            }

                        }
                        // The round ends once all ten goats are gone while the figure is walking
                        // out (dir 1).
                        if (app.cotflag[0] == 0 && app.cotflag[1] == 0 && app.cotflag[2] == 0 && app.cotflag[3] == 0 && app.cotflag[4] == 0 && app.cotflag[5] == 0 && app.cotflag[6] == 0 && app.cotflag[7] == 0 && app.cotflag[8] == 0 && app.cotflag[9] == 0 && app.dir == 1) {
                            System.out.println("hiiiiiiiiiiiii");
                            app.End();

                        } else if (app.cotflag[0] == 0 && app.cotflag[1] == 0 && app.cotflag[2] == 0 && app.cotflag[3] == 0 && app.cotflag[4] == 0 && app.cotflag[5] == 0 && app.cotflag[6] == 0 && app.cotflag[7] == 0 && app.cotflag[8] == 0 && app.cotflag[9] == 0 && app.dir == 1 && app.setover1 == 1) {
                            System.out.println("hello");
                            app.End();
                        }
                        // Kill: the bomb is between y 39 and 58 and within 4 pixels either side of
                        // the figure's screen x. The tone can repeat while the bomb stays in that
                        // band.
                        if ((app.bomy > 38) && (app.bomy < 59) && (app.bomx - 4 < app.owgxn + app.xc1) && (app.bomx + 4) > (app.owgxn + app.xc1)) {
                            app.kill = 1;
                            if (app.sound == 0) {
                                app.blastsound.setGain(8);
                                app.intros.stop();
                                app.givingbomb.stop();
                                app.holdingbomb.stop();
                                app.blastsound.stop();
                                app.blastsound.play(1);
                            }

                        }
                        // The blast image shows while the bomb is between y 51 and 79.
                        if ((app.bomy > 50) && (app.bomy < 80)) {
                            g.drawImage(app.blast, app.bomx - 40, 20, Graphics.TOP | Graphics.LEFT);
                        }
                        // xc1 is added on both sides, so this compares field positions. When the
                        // figure reaches goat imgg1 it turns back carrying it, the goat is removed
                        // and parked at x 20, and the next goat becomes the target, up to index 9.
                        if (app.dir == 1&&app.owgxn + app.xc1>= app.gotx[app.imgg1] + app.xc1) {
                            app.dir = 0;
                            app.cotflag[app.imgg1] = 0;
                            app.gotx[app.imgg1] = 20;
                            if (app.imgg1 < 9) {
                                app.imgg1++;
                            }
                        }
                        // Near the cave the figure turns around again.
                        if (app.owgxn <= 25 + app.xc1) {
                            app.dir = 1;
                        }

                        // The figure moves 4 pixels per paint unless it is paused under a falling
                        // bomb.
                        if (app.dir == 0 && app.pausos == 0) {
                            app.owgxn -= 4;
                        } else if (app.dir == 1 && app.pausos == 0) {
                            app.owgxn += 4;
                        }
                        if (app.kill == 0) {
                            if (app.dir == 1) {
                                dg.drawImage(app.owg, app.owgxn + app.xc1, 40, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                            } else if (app.dir == 0) {
                                // Walking back, the goat-in-hand image is drawn above the figure.
                                g.drawImage(app.owg, app.owgxn + app.xc1, 40, Graphics.TOP | Graphics.LEFT);
                                g.drawImage(app.ghand, app.owgxn + app.xc1, 35, Graphics.TOP | Graphics.LEFT);
                                if (app.owgxn > 55 && app.owgxn < 60) {
                                    app.cleared++;
                                }
                            }
                            // Pause under the bomb: the bomb is between y 21 and 41 and ostop1 is
                            // above 20; this is checked again on every paint.
                            if (app.bomy > 20 && app.bomy < 42 && app.ostop1 > 20) {
                                app.pausos = 1;
                            } else {
                                app.pausos = 0;
                            }
                        }
                    } else if (app.player == 10) {
                        /*xc1 = horizontal displacement of image_back.
                        ( bomy,bomx) is position of bombs..........
                        (hcx,10) is position of chopper.

                        got1x[] is horizontal position of goats.
                        caut is bunch of flag to make a check.

                        owgx1 (owgy1) is Yosama's position.*/




                        g.setColor(0x84e0ff);
                        // Player-10 mode: the player walks a figure over a scrolling field and
                        // carries goats one at a time to the cave, while the helicopter patrols
                        // and drops bombs on its own.
                        g.fillRect(0, 0, app.width, app.height);
                        // Ground tiles at offsets 0, 96, 192 and 292 from xc1 - 30, with the
                        // second one mirrored, and the cave at the left.
                        g.drawImage(app.image_back, app.xc1 - 30, 41, Graphics.TOP | Graphics.LEFT);
                        g.drawImage(app.image_back, app.xc1 + 196 + 96 - 30, 41, Graphics.TOP | Graphics.LEFT);
                        dg.drawImage(app.image_back, app.xc1 + 96 - 30, 41, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL); //second tile right
                        g.drawImage(app.image_back, app.xc1 + (96 * 2) - 30, 41, Graphics.TOP | Graphics.LEFT);
                        dg.drawImage(app.cave, app.xc1 - 30, 26, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

                        //xc1 calculations..............
                        if (app.xc == 1) {
                            app.xc1-= app.rig;
                        }
                        if (app.xc == 2) {
                            app.xc1+= app.lef;
                        }
                        if (app.xc1 > 0) {
                            app.xc = 0;
                        }
                        if (app.xc1 < -128) {
                            app.xc = 0;
                        }
                        //hcx and dh definition ...................
                        if (app.dh == 0) {
                            // The helicopter moves 4 pixels per paint in field coordinates and is
                            // drawn at hcx + xc1.
                            app.hcx+= 4;
                            g.drawImage(app.hc, app.hcx + app.xc1, 10, Graphics.TOP | Graphics.LEFT);

                        }
                        if (app.dh == 1) {
                            app.hcx-= 4;
                            dg.drawImage(app.hc, app.hcx + app.xc1, 10, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

                        }
                        //dh and ff definition with bombs .........................
                        if (app.hcx + app.xc1 > app.width - 10) {
                            // At the right edge of the screen the helicopter turns left, and bomy
                            // is set to 145 so the drop rule below releases a new bomb at once.
                            app.ff = 1;
                            app.bomy = 145;
                            app.dh = 1;

                        } else if (app.hcx + app.xc1 < app.width - 90) {
                            // It turns right again once its screen x is below width - 90.
                            app.dh = 0;

                        }


                        //fan start
                        app.flutter++;
                        // flutter runs 0 to 9 here, alternating the rotor frames.
                        if (app.flutter >= 10) {
                            app.flutter = 0;
                        }

                        if (app.flutter % 2 == 1) {
                            if (app.dh == 0) {
                                g.drawImage(app.fan1, app.hcx + app.xc1, 2, Graphics.TOP | Graphics.LEFT);

                            } else {
                                dg.drawImage(app.fan1, app.hcx + app.xc1 - 6, 2, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
                            }
                        } else if (app.flutter % 2 == 0) {
                            if (app.dh == 0) {
                                g.drawImage(app.fan2, app.hcx + app.xc1, 2, Graphics.TOP | Graphics.LEFT);
                            } else {
                                dg.drawImage(app.fan2, app.hcx + app.xc1 - 6, 2, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

                            }
                        }

                        // A new bomb leaves from hcx + 19 at y 10 once the last one has passed y
                        // 70 while the helicopter's screen x is past 20. The drop frame ends at y
                        // 15 and twelve more paints take it to 75, so a bomb follows every 13
                        // paints.
                        if (app.bomy > 70 && app.hcx + app.xc1 > 20) {
                            app.ff = 1;
                            app.bomx = app.hcx + 19;
                            app.bomy = 10;

                        }
                        if (app.ff == 1) {
                            app.bomy += 5;
                        }
                        // The bomb is only drawn above y 115.
                        if (app.bomy < 115) {

                            g.drawImage(app.bom, app.bomx + app.xc1, app.bomy, Graphics.TOP | Graphics.LEFT);
                        }


                        app.lgot = 10;//no of goats to save.......................
                        // All ten goats are processed on each paint; a goat on the ground is drawn
                        // and can be hit.
                        for (int i = 0; i < app.lgot; i++) {
                            if (app.caut[i] == 0) {//0 if goat not carried.....................
                                g.drawImage(app.goat, app.got1x[i] + app.xc1, app.got1y[i] + 10, Graphics.TOP | Graphics.LEFT);

                                // The bomb hits a ground goat when its x is inside the goat's
                                // 10-pixel span and it is below the goat's top. The goat is lost
                                // (caut 2) and moved to 1000, and setover records that a goat was
                                // lost.
                                if ((app.bomx + app.xc1 > app.got1x[i] + app.xc1) && (app.bomx + app.xc1 < app.got1x[i] + app.xc1 + 10) && app.bomy > app.got1y[i] + 10) {
                                    app.caut[i] = 2;
                                    app.setover = 1;
                                    app.got1x[i] = 1000;
                                    if (app.sound == 0) {
                                        app.givingbomb.setGain(8);
                                        app.intros.stop();
                                        app.givingbomb.stop();
                                        app.holdingbomb.stop();
                                        app.blastsound.stop();
                                        app.givingbomb.play(1);
                                    }
                                }
                            }
                            // A carried goat is drawn at the figure's hand, 5 pixels left of
                            // owgx1, at height owgy1.
                            if (app.caut[i] == 1) {
                                g.drawImage(app.ghand, app.owgx1 - 5, app.owgy1, Graphics.TOP | Graphics.LEFT);
                            }

                        }

                        // The figure itself is drawn at a fixed y of 40, facing by diro.
                        if (app.diro == 0) {
                            g.drawImage(app.owg, app.owgx1, 40, Graphics.TOP | Graphics.LEFT);
                        }

                        if (app.diro == 1) {
                            dg.drawImage(app.owg, app.owgx1, 40, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

                        }

//up down key press check by moveUp and moveDown.
                        if (app.moveUp == 1) {
                            // owgy1 is kept between 60 and 128 minus the figure's height.
                            app.owgy1 -= 3;
                            if (app.owgy1 < 60) {
                                app.owgy1 = 60;
                            }
                        }
                        if (app.moveDown == 1) {
                            app.owgy1 += 3;
                            if (app.owgy1 > 128 - app.owg.getHeight()) {
                                app.owgy1 = 128 - app.owg.getHeight();
                            }
                        }
//scrollright.
                        if (app.scrollRight == 1)//to push the frame
                        {
                            // The field scrolls 4 pixels per paint while a direction key is held,
                            // then xc1 is clamped to -174..30.
                            app.xc1 -= 4;
                        }
                        if (app.scrollLeft == 1)
                        {
                            app.xc1 += 4;
                        }
//xc1 calculation at end.....................................
                        if (app.xc1 > 30) {
                            app.xc1 = 30;
                        }
                        if (app.xc1 < -196 + 22) {
                            app.xc1 = -196 + 22;
                        }
//bomy---bomx calculation--------------
                        if ((app.bomx + app.xc1 > app.owgx1 - 3) && (app.bomx + app.xc1 < app.owgx1 + 10) && app.bomy > app.owgy1 && app.bomy < app.owgy1 + 25) {
                            // Kill: the bomb lies between owgx1 - 3 and owgx1 + 10 on the screen
                            // and between owgy1 and owgy1 + 25 vertically.
                            app.kill = 1;
                            if (app.sound == 0) {
                                app.blastsound.setGain(8);
                                app.intros.stop();
                                app.givingbomb.stop();
                                app.holdingbomb.stop();
                                app.blastsound.stop();
                                app.blastsound.play(1);
                            }
                        }

//Bomb exploding............................
                        if (app.bomy > 55 && app.bomy < 65) {
                            // The blast image shows while the bomb is between y 56 and 64.
                            g.drawImage(app.blast, app.bomx + app.xc1 - 40, 20, Graphics.TOP | Graphics.LEFT);

                        }


//End Game Checking.......................................================...
                        if (app.caut[0] == 2 && app.caut[1] == 2 && app.caut[2] == 2 && app.caut[3] == 2 && app.caut[4] == 2 && app.caut[5] == 2 && app.caut[6] == 2 && app.caut[7] == 2 && app.caut[8] == 2 && app.caut[9] == 2 || app.savedgoat == 10) {
                            // The round ends when every goat is caut 2 (saved or lost) or when all
                            // ten were saved.
                            app.End();
                        }//endof end checking................

                    }
                    // Kill effect shared by both modes: a red tint on every paint, the blast on
                    // even counts, and End once bltim passes 3, on the fourth paint.
                    if (app.kill == 1) {
                        app.bltim++;
                        dg.setARGBColor(0x77ff0000);
                        g.fillRect(0, 0, app.width, app.height);
                        if (app.bltim % 2 == 0) {
                            // In player-5 mode the bomb x is a screen coordinate, in player-10
                            // mode a field coordinate, hence the different offsets.
                            if (app.player == 5) {
                                g.drawImage(app.blast, app.bomx - 40, 20, Graphics.TOP | Graphics.LEFT);
                            } else {

                                g.drawImage(app.blast, app.bomx + app.xc1 - 40, 20, Graphics.TOP | Graphics.LEFT);
                            }
                        }
                        if (app.bltim > 3) {
                            app.End();
                        }
                    }




//==============================================Level 2 Ends===============================================
                } else if (app.level == 3) {
//==---------------------Scud level------------------------------============
                    if (app.callimg == 0) {
                        // The first paint of level 3 loads its images and resets the attempt.
                        app.gameimg();
                        app.callimg = 1;
                        app.InitGame3();
                    }
                    g.setColor(0xb9eeff);
                    g.fillRect(0, 0, app.width, app.height);
                    g.setColor(0x000000);
                    if (app.rotate2 == 1) {
                        g.fillRect(7, 0, 34, 34);
                    }
                    if (app.rotate2 == 0) {
                        g.fillRect(55, 0, 34, 34);
                    }
                    g.drawImage(app.bface, 8, 1, Graphics.TOP | Graphics.LEFT);
                    g.drawImage(app.oface, 56, 1, Graphics.TOP | Graphics.LEFT);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                            Font.SIZE_SMALL));
                    g.drawString("  Bash         Yosama", 0, 35, Graphics.TOP | Graphics.LEFT);
                    g.drawString("Choose your player", app.width / 2,
                            45, Graphics.TOP | Graphics.HCENTER);


                    g.setColor(0x000000);
                    g.drawString(" Press 5 to select", app.width / 2 - 3, 55, Graphics.TOP | Graphics.HCENTER);
                    // rotate2 1 gives playerSide 1 and 0 gives playerSide 0, once FIRE has set
                    // getlevel.
                    if (app.rotate2 == 1 && app.getlevel == 1) {
                        app.playerSide = 1;
                    } else if (app.rotate2 == 0 && app.getlevel == 1) {
                        app.playerSide = 0;
                    }

                    // After the side is confirmed, Game3 fills the whole screen over the selection
                    // drawn above.
                    if (app.getlevel == 1) {
                        app.Game3(g);
                    }

                    // gamePaint stops at 2 and shows that level 3 has really run, which scroll
                    // requires before it will pause on its own.
                    app.gamePaint++;
                    if (app.gamePaint >= 2) {
                        app.gamePaint = 2;
                    }
                }

            } else {
                // Paused: only a black band with PAUSED is drawn, and no game state advances.
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                        Font.SIZE_SMALL));
                g.setColor(0, 0, 0); // color is black
                g.fillRect(0, app.height / 2 - 5, app.width, 10);
                g.setColor(255, 255, 255);
                g.drawString("PAUSED", app.width / 2, app.height / 2 - 5, Graphics.TOP | Graphics.HCENTER);
            }
        }

        /**
         * Game input: UP and DOWN move lanes or selection rows, LEFT and RIGHT choose sides or
         * scroll, and FIRE starts, confirms, passes, drops, picks up or launches depending on the
         * level. Key -6 leaves to the menu and key -7 toggles pause; while paused, only -7 is
         * handled here.
         */
        public void keyPressed(int keyCode) {
            int action=getGameAction(keyCode);
            switch (action)
            {


                case Canvas.UP:

                    if (!app.checkPause) {
                        if (app.level == 1) {
                            // The flags are set just before the test, so each UP press in level 1
                            // raises upcnt by one, and the paint clamps it to 3.
                            if (app.sey == 0) {
                                app.sey = 1;
                            }
                            if (app.sey1 == 0) {
                                app.sey1 = 1;
                            }

                            if (app.sey == 1 || app.sey1 == 1) {
                                app.upcnt++;
                            }

                        }
                        // The selection row wraps from 1 to 3.
                        if (app.level == 0) {
                            app.selgame--;
                            if (app.selgame < 1) {
                                app.selgame = 3;
                            }
                        } if (app.level == 2) {
                            if (app.player == 10) {
                            }
                        }
                        // In the fuse setup, UP moves the marker, wrapping from 0 to 2.
                        if (app.level == 1 && app.optionflag == 2) {
                            app.rota--;
                            if (app.rota < 0) {
                                app.rota = 2;
                            }
                            app.access = 1;
                        }
                    }
                    break;

                case Canvas.DOWN:
                    if (!app.checkPause) {
                        if (app.level == 1) {
                            if (app.yes == 0) {
                                app.yes = 1;
                            }
                            if (app.yes1 == 0) {
                                app.yes1 = 1;
                            }
                            // Each DOWN press lowers upcnt by one; the paint raises 0 back to lane
                            // 1.
                            if (app.yes == 1 || app.yes1 == 1) {
                                app.upcnt--;
                            }
                        }
                        if (app.optionflag == 2 && app.level == 1) {
                            app.rota++;
                            if (app.rota > 2) {
                                app.rota = 0;
                            }
                            app.access = 1;
                        }
                        if (app.level == 0) {
                            app.selgame++;
                            if (app.selgame > 3) {
                                app.selgame = 1;
                            }
                        } if (app.level == 2) {
                            if (app.player == 10) {
                            }
                        }

                    }
                    break;

                case Canvas.LEFT:

                    if (!app.checkPause) {
                        // LEFT toggles the level-1 side; in levels 2 and 3 it toggles the side
                        // only while getlevel is 0.
                        if (app.level == 1) {
                            app.rotate--;
                            if (app.rotate < 0) {
                                app.rotate = 1;
                            }
                        } else if (app.level == 2 && app.getlevel == 0) {
                            app.rotate1--;
                            if (app.rotate1 < 0) {
                                app.rotate1 = 1;
                            }
                        } else if (app.level == 3 && app.getlevel == 0) {
                            app.rotate2--;
                            if (app.rotate2 < 0) {
                                app.rotate2 = 1;
                            }
                        }
                        // During level-2 play, LEFT starts scrolling (player 5) or moves the
                        // figure left and turns it that way (player 10) until the key is released.
                        if (app.level == 2) {
                            if (app.player == 5) {
                                app.xc = 2;
                            } if (app.player == 10)
                            {
                                app.scrollLeft = 1;
                                app.diro = 0;
                            }
                        }
                    }
                    break;

                case Canvas.RIGHT:
                    if (!app.checkPause) {



                        // RIGHT toggles the level-2 and level-3 sides only while getlevel is 0.
                        if (app.level == 2 && app.getlevel == 0) {
                            app.rotate1++;
                            if (app.rotate1 > 1) {
                                app.rotate1 = 0;
                            }
                        }
                        if (app.level == 3 && app.getlevel == 0) {
                            app.rotate2++;
                            if (app.rotate2 > 1) {
                                app.rotate2 = 0;
                            }
                        }


                        // RIGHT toggles the level-1 side.
                        if (app.level == 1) {
                            app.rotate++;
                            if (app.rotate > 1) {
                                app.rotate = 0;
                            }
                        } if (app.level == 2) {
                            // Right-hand counterpart of the LEFT handling; keyReleased stops it.
                            if (app.player == 5) {
                                app.xc = 1;
                            } else if (app.player == 10)
                            {
                                app.scrollRight = 1;
                                app.diro = 1;
                            }
                        }
                    }
                    break;


                case Canvas.FIRE:

                    if (!app.checkPause) {
                        // Selection screen: stores the highlighted row in startlevel, and the next
                        // paint starts that level.
                        if (app.level == 0) {//In Game Menu
                            if (app.selgame == 1) {
                                app.startlevel = 1;
                            }
                            if (app.selgame == 2) {
                                app.startlevel = 2;
                            } if (app.selgame == 3) {
                                app.startlevel = 3;
                            }
                        } else if (app.level == 1) {
                            // Setup steps: first the side is confirmed, then the fuse, with
                            // limiter = (rota + 1) * 10, so 10 to 30 seconds.
                            if (app.optionflag == 1) {
                                app.optionflag = 2;

                            } else if (app.optionflag == 2) {
                                app.limiter = (app.rota + 1) * 10;
                                app.optionflag = 0;
                            }

                            // A pass needs both figures in the same lane.
                            if (app.upcnt == app.ai) {
                                app.frfr = 1;
                            }

                            if (app.frfr == 1) {
                                if (app.wp <= 0) {
                                    app.pass = 1;
                                }

                                app.trnr = 1;
                                // With the cooldown over and time left, fire advances from 1 to 2
                                // (the player hands the bomb over) or from 2 to 3, which wraps
                                // back to 1; wp then blocks another pass for five paints.
                                if (app.trnr == 1 && app.wp <= 0 && app.seconds <= app.limiter) {
                                    app.fire++;
                                    app.wp = 5;
                                    if (app.sound == 0) {
                                        app.givingbomb.setGain(8);
                                        app.intros.stop();
                                        app.givingbomb.stop();
                                        app.holdingbomb.stop();
                                        app.blastsound.stop();
                                        app.givingbomb.play(1);
                                    }
                                }
                                if (app.fire > 2) {
                                    app.fire = 1;
                                }



                            }
                        } else if (app.level == 2 && app.getlevel == 0) {

                            // In level 2 the first FIRE confirms the side.
                            app.getlevel = 1;
                        }
                        else if (app.level == 2 && app.player == 5) {


                            // Player 5: drops the parked bomb if none is falling, and rolls ostop1
                            // for this drop.
                            if (app.ff == 0) {
                                app.ff = 1;
                            }
                            app.ostop = new Random();
                            app.ostop1 = Math.abs(app.ostop.nextInt() % 100);

                        }
                        else if (app.level == 2 && app.player == 10) {

                            // Player 10: an empty-handed figure whose point owgx1 + 5 is over a
                            // goat's 10-pixel span picks that goat up. A carried goat is put down
                            // as saved only while xc1 is above 0, when the field is scrolled to
                            // its cave end.
                            for (int j = 0; j < app.got1y.length; j++) {
                                if (app.owgx1 + 5 > app.got1x[j] + app.xc1 && app.owgx1 + 5 < app.got1x[j] + app.xc1 + 10 && app.catchit == 0) {
                                    app.got1x[j] = 1000;
                                    app.catchit = 1;
                                    app.caut[j] = 1;

                                }

                                else if (app.catchit == 1 && app.caut[j] == 1) {
                                    if (app.xc1 > 0) {
                                        app.catchit = 0;
                                        app.savedgoat++;
                                        app.caut[j] = 2;
                                    }

            }

        }

                        } else if (app.level == 3 && app.getlevel == 1) {
                            // Level 3 after the side choice: the first press starts the launch,
                            // the next press hits the figure, and a press on the result stores a
                            // new best and restarts.
                            if (app.fir == 0) {
                                app.fir = 1;
                            } else if (app.bb == 0 && app.fir == 1 && app.oy > 10) {
                                // A hit needs no hit in progress and oy below y 10 on screen; the
                                // launch lifts oy to -5, so a hit becomes possible only after the
                                // fall brings it back down.
                                app.bb = 1;

                                if (app.sound == 0) {
                                    app.givingbomb.setGain(8);
                                    app.intros.stop();
                                    app.givingbomb.stop();
                                    app.holdingbomb.stop();
                                    app.blastsound.stop();
                                    app.givingbomb.play(1);
                                }
                            } else if (app.fir == 2 && ((app.pos == 2 && app.ox1 <= 1) || app.pos == 3)) {
                                // If dist + r2 beats the stored byte, it is saved and
                                // highscorecheck is cleared.
                                if (app.dist + app.r2 > app.HighScoreDisplayDB()) {
                                    app.highscoretext = app.HighScore(app.dist + app.r2);
                                    app.highscorecheck = false;
                                }
                                app.InitGame3();
                            }
                        }



                        // After a return from the menu (entr 1 with gameend 1), FIRE restarts the
                        // level-1 setup at the side choice.
                        if (app.level == 1 && app.gameend == 1 && app.entr == 1) {
                            app.optionflag = 1;

                        }

                        // This test comes after the branches above, so the press that confirms the
                        // level-3 side does not also start the launch.
                        if (app.level == 3 && app.getlevel == 0) {
                            app.getlevel = 1;
                        }
                    }
                    break;






                default:
                    // Key -6 in a game returns to the selection screen with every level reset and
                    // state 10, so this canvas stays shown; on the selection screen it returns to
                    // the main menu.
                    if (keyCode == -6 && !app.checkPause) {
                        app.gamePaint = 0;
                        if (app.level != 0) {
                            // Before leaving, a level-3 distance above the stored best is saved.
                            if (app.dist + app.r2 > app.HighScoreDisplayDB()) {
                                app.highscoretext = app.HighScore(app.dist + app.r2);
                                app.highscorecheck = false;
                            }

                            app.gameend = 1;
                            app.state = 10;

                            app.Initlevel1();
                            app.Initlevel2();
                            app.callimg = 0;
                            app.level=0;
                            app.getlevel = 0;
                            app.startlevel=0;
                            // 8 matches no player branch, so no level-2 mode runs until a side is
                            // chosen again.
                            app.player=8;
                            app.optionflag=1;
                            app.entr = 1;
                            app.display.setCurrent(app.gameCanvas);
                        } else {
                            app.gamePaint = 0;
                            // State 2 gives the ticks back to Intro.scroll1 and the main menu.
                            app.state = 2;
                            app.display.setCurrent(app.intro);
                        }
                    }
                    // Key -7 toggles pause and repaints at once, so the PAUSED band appears
                    // without waiting for the next tick.
                    if (keyCode == -7) {
                        app.checkPause = !app.checkPause;
                        repaint();
                    }


                     break;
            }

        }

        /**
         * Clears the held-key flags set by keyPressed: lane keys, scrolling, figure movement and
         * the FIRE pass state.
         */
        public void keyReleased(int keyCode) {
            int action=getGameAction(keyCode);

            switch (action){
                case Canvas.UP:
                    if (!app.checkPause) {
                        // Clearing these lets the next UP press move the lane again.
                        app.sey = 0;
                        app.sey1 = 0;
                        if (app.level == 2) {
                            if (app.player == 10) {
                                app.moveUp = 0;
                            }
                        }

                    }
                    break;
                case Canvas.LEFT:
                    if (!app.checkPause) {
                        if (app.kr == 0) {
                            app.scrollLeft = 0;
                        }
                    }
                    // This part runs even while paused, so releasing LEFT stops a level-2 scroll.
                    if (app.level == 2) {
                        if (app.player == 5) {
                            app.xc = 0;
                        } if (app.player == 10) {
                            app.scrollLeft = 0;
                        }
                    }
                    break;
                case Canvas.RIGHT:
                    if (!app.checkPause) {
                        if (app.kr == 0 && app.level == 1) {
                            app.scrollLeft = 0;
                        }
                        // Releasing RIGHT stops the level-2 scroll in either mode.
                        if (app.level == 2) {
                            if (app.player == 5) {
                                app.xc = 0;
                            } if (app.player == 10) {
                                app.scrollRight = 0;
                            }

                        }
                    }
                    break;

                case Canvas.DOWN:
                    if (!app.checkPause) {
                        if (app.kr == 0) {
                            if (app.level == 2 && app.player == 10) {
                                app.moveDown = 0;
                            }
                            app.yes = 0;
                            app.yes1 = 0;

                            // Releasing DOWN also clears scrollRight in player-10 mode.
                            if (app.level == 2 && app.player == 10) {
                                app.scrollRight = 0;
                            }


                        }
                    }
                    break;


                case Canvas.FIRE:
                    if (!app.checkPause) {
                        // Releasing FIRE ends the pass attempt; the next press must find the lanes
                        // matching again.
                        app.frfr = 0;
                        if (app.frfr == 0) {
                            app.pass = 0;
                            app.trnr = 0;
                        }
                        // Releasing FIRE on the level-1 row of the selection screen also enters
                        // level 1 directly.
                        if (app.level == 0) {//In Game Menu
                            if (app.startlevel == 1) {//Start Level 1
                                app.chooseup = 1;
                                app.level = 1;

                            }
                        }
                    }

                    break;


            }


        }
        /**
         * Called on each timer tick while state is 10. If another screen covers this canvas after
         * level 3 has painted twice, it pauses instead of painting; otherwise it repaints, which
         * runs one game frame.
         */
        public void scroll() {
            if (!app.gameCanvas.isShown() && app.gamePaint == 2) {
                app.checkPause = true;
            } else {
                repaint();
            }
        }
    }

    //--------------------------------------------------------------------------------------------------
    static class FieldMover extends TimerTask {

        /**
         * The MIDlet whose state decides which canvas receives each tick.
         */
        private final ATPartyPack app;

        FieldMover(ATPartyPack app) {
            this.app = app;
        }

        /**
         * Runs on the Timer thread every 100 ms: state 10 drives GameCanvas, and any other state,
         * including 15 while Gameover is shown, goes to Intro.scroll1.
         */
        public void run() {
            if (app.state == 10) {
                app.gameCanvas.scroll();

            } else {
                app.intro.scroll1();
            }

        }
    }

    //--------------------------------------------------------------------------------------------------
    public static class Gameover extends FullCanvas {

        /**
         * The MIDlet whose finished game this screen reports; paint reads level, player, kill,
         * setover, fire and the counters the game left behind.
         */
        private final ATPartyPack app;

        public Gameover(ATPartyPack app) {
            this.app = app;
            // State 15 takes the ticks away from GameCanvas, so the finished game stops updating.
            app.state = 15;
            app.gamePaint = 0;
            // gameend 1 and game 0 make the main menu offer a fresh play entry instead of resume.
            app.gameend = 1;
            app.game = 0;
//....Image Loading
            try {
                // A new Gameover loads the image again; FIRE and key -6 set the field back to
                // null.
                app.imggameover = Image.createImage("/gameover.png");
            } catch (Exception e) {
                e.printStackTrace();
            }

           

        }

        /**
         * Draws the result for the level that ended over a sky-coloured fill.
         */
        public void paint(Graphics g) {
            DirectGraphics dg = DirectUtils.getDirectGraphics(g);
            g.setColor(0x84e0ff);
            g.fillRect(0, 0, app.width, app.height);
//....gameover drawing Method....
            if (app.level == 1) {
                g.setColor(0);
                g.fillRect(0, 0, app.width, app.height);
                g.drawImage(app.imggameover, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
            if (app.level == 2) {
                // Level 2: ground and cave scenery, then black bands with the caption for the mode
                // and the outcome.
                g.drawImage(app.image_back, 0, 40, Graphics.TOP | Graphics.LEFT);
                dg.drawImage(app.cave, -5, 35, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
//first cave on backdrop.
                if (app.player == 5) {
                    g.setColor(0);
                    g.fillRect(0, 84, app.width, 48);
                    g.setColor(0xffffff);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                            Font.SIZE_SMALL));
                    // In player-5 mode a kill shows sectimer, the counted seconds; otherwise the
                    // walking figure got all the goats.
                    if (app.kill == 1) {
                        g.setColor(0);
                        g.fillRect(0, 24, app.width, 22);
                        g.fillRect(0, 54, app.width, 11);
                        g.setColor(0xffffff);
                        g.drawString("You smoked him ", app.width / 2,
                                25, Graphics.TOP | Graphics.HCENTER);
                        g.drawString("out in " + app.sectimer + " seconds.", app.width / 2, 35, Graphics.TOP | Graphics.HCENTER);
                        g.drawString(" Press 5 to retry", app.width / 2 - 2, 55, Graphics.TOP | Graphics.HCENTER);
                    } else if (app.kill != 1) {

                        g.setColor(0);
                        g.fillRect(0, 24, app.width, 22);
                        g.fillRect(0, 54, app.width, 11);
                        g.setColor(0xffffff);
                        g.drawString(" Yosama saved all", app.width / 2,
                                25, Graphics.TOP | Graphics.HCENTER);
                        g.drawString(" his goats!", app.width /
                                2, 35, Graphics.TOP | Graphics.HCENTER);
                        g.drawString(" Press 5 to retry", app.width / 2 - 2, 55, Graphics.TOP | Graphics.HCENTER);

                    }
                } else if (app.player == 10) {
                    g.setColor(0);
                    g.fillRect(0, 84, app.width, 48);
                    g.setColor(0xffffff);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                            Font.SIZE_SMALL));

                    // In player-10 mode, a kill or any goat lost to a bomb shows how many goats
                    // were saved, using the singular for exactly one; otherwise all goats were
                    // saved.
                    if (app.kill == 1 || app.setover == 1) {
                        g.setColor(0);
                        g.fillRect(0, 24, app.width, 22);
                        g.fillRect(0, 54, app.width, 11);
                        g.setColor(0xffffff);
                        g.drawString(" You saved",app.width / 2-3, 25, Graphics.TOP | Graphics.HCENTER);
                        if(app.savedgoat==1)
                            g.drawString(app.savedgoat+"  goat.", app.width / 2,
                                35, Graphics.TOP | Graphics.HCENTER);
                        else
                            g.drawString(app.savedgoat+"  goats.  ", app.width / 2,
                                35, Graphics.TOP | Graphics.HCENTER);
                        g.drawString(" Press 5 to retry", app.width / 2, 55, Graphics.TOP | Graphics.HCENTER);
                    } else if (app.kill!= 1 && app.setover != 1) {
                        g.setColor(0);
                        g.fillRect(0, 24, app.width, 22);
                        g.fillRect(0, 54, app.width, 11);
                        g.setColor(0xffffff);
                        g.drawString(" Well done! you", app.width / 2,
                                25, Graphics.TOP | Graphics.HCENTER);
                        g.drawString(" saved your goats", app.width /
                                2, 35, Graphics.TOP | Graphics.HCENTER);

                        g.drawString(" Press 5 to retry", app.width / 2, 55, Graphics.TOP | Graphics.HCENTER);

                    }
                }
            } if (app.level == 1) {

                // Level 1: the caption depends on the side played and on who held the bomb. The
                // two conditions are complements, so for player 0 or 1 exactly one caption
                // appears.
                if ((app.player == 0 && app.fire == 2) || (app.player == 1 && app.fire != 2)) {
                    g.setColor(0);
                    g.fillRect(0, 98, app.width, 40);
                    g.setColor(0xffffff);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                            Font.SIZE_SMALL));
                    g.drawString("  Bash, 2004 AD.",app.width /
                                            2, 45, Graphics.TOP | Graphics.HCENTER);

                    g.drawString("Press 5 to retry",app.width /
                                            2-2, 55, Graphics.TOP | Graphics.HCENTER);
                }
                if ((app.player == 1 && app.fire == 2) || (app.player == 0 && app.fire != 2)) {
                    g.setColor(0);
                    g.fillRect(0, 98, app.width, 40);
                    g.setColor(0xffffff);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                            Font.SIZE_SMALL));
                    g.drawString("Yosama, 2004 AD.",app.width /
                                            2, 45, Graphics.TOP | Graphics.HCENTER);

                                    g.drawString("Press 5 to retry",app.width /
                                            2-2, 55, Graphics.TOP | Graphics.HCENTER);
                }

            }
        }

        /**
         * FIRE retries the same level with the same side; key -6 resets everything and returns to
         * the selection screen.
         */
        public void keyPressed(int keyCode) {

            int action = getGameAction(keyCode);
            switch (action) {
                case Canvas.FIRE:
                    app.gamePaint = 0;
                    app.imggameover=null;
                    // State 10 gives the ticks back to GameCanvas.
                    app.state = 10;
                    // Reloads this level's images while callimg stays 1.
                    app.gameimg();
                    // Level 1 keeps optionflag 0 and limiter, so the retry starts straight into
                    // play; level 2 keeps player and getlevel, so the same mode restarts.
                    if (app.level == 1 && (app.player == 0 || app.player == 1)) {
                        app.Initlevel1();
                    } else if (app.level == 2) {
                        app.Initlevel2();
                    }
                    app.display.setCurrent(app.gameCanvas);
                    break;

                default:
                    if (keyCode == -6){
                         app.gamePaint = 0;
                         app.imggameover=null;
                         app.gameend=1;
                       app.state=10;
                       // Every level is reset here, since the next game may be any of the three.
                       app.Initlevel1();
                       app.Initlevel2();
                       app.InitGame3();
                       app.callimg = 0;
                       app.level=0;
                       app.getlevel = 0;
                       app.startlevel=0;
                       app.player=8;
                       app.optionflag=1;
                       app.entr = 1;
                       app.display.setCurrent(app.gameCanvas);


                    }

                    break;
            }

        }

    }

    /**
     * Hosts the help and about Forms: its own paint is empty, and it listens for the Back command
     * on each Form it builds.
     */
    public static class Text extends Canvas implements CommandListener {

        private final ATPartyPack app;

        public Text(ATPartyPack app) {
            this.app = app;

        }

        public void paint(Graphics g) {
        }

        /**
         * Builds a Form for the current state and choice: state 3 shows the game descriptions,
         * state 4 the controls, and state 6 the about page. Each Form gets the shared Back command
         * and this listener and is shown at once.
         */
        public void Game2play() {
            if (app.state == 3) {
                if (app.game2playChoice == 0) {
                    Form frm = new Form("Bombing Run");
                    frm.append("Strategy & skill are the key factors in your race against time to annihilate your opponent. Pass the bomb to your opponent when you're next to him & avoid him when he has the bomb in his hands.");
                    frm.addCommand(app.cmBack);
                    app.display.setCurrent(frm);
                    frm.setCommandListener(this);
                } else if (app.game2playChoice == 1) {
                    Form frm = new Form("Yosama's Goats!");
                    frm.append("Yosama has to rescue all his wandering goats while Bash drops bombs on him from his helicopter. If you play as Yosama, gather all your goats & place them in the safety of your homely cave. Bash, you have to drop a bomb on Yosama before he rescues all his goats. ");
                    frm.addCommand(app.cmBack);
                    app.display.setCurrent(frm);
                    frm.setCommandListener(this);
                } else if (app.game2playChoice == 2) {
                    Form frm = new Form("Human Scud");
                    frm.append("Your opponent is your missile. Just time the shot well & watch your opponent fly.The aim lies in setting a new distance record.");
                    frm.addCommand(app.cmBack);
                    app.display.setCurrent(frm);
                    frm.setCommandListener(this);
                }
            } else if (app.state == 4) {
                if (app.how2playChoice == 0) {
                    Form frm = new Form("Bombing Run");
                    frm.append("Press 2 or UP to move up. \nPress 8 or DOWN to move down.\nPress 5 to pass the bomb when your opponent is next to you.\nLeft Soft Key for game menu.");
                    frm.addCommand(app.cmBack);
                    app.display.setCurrent(frm);
                    frm.setCommandListener(this);
                } else if (app.how2playChoice == 1) {
                    Form frm = new Form("Yosama's Goats!");
                    frm.append("Press 4 or LEFT to move left.\nPress 6 or RIGHT to move right.\nAs Bash: press 5 to drop a bomb.\nAs Yosama: press 5 to pick up or put down a goat.\nLeft Soft Key for game menu.");
                    frm.addCommand(app.cmBack);
                    app.display.setCurrent(frm);
                    frm.setCommandListener(this);
                } else if (app.how2playChoice == 2) {
                    Form frm = new Form("Human Scud");
                    frm.append("Press 5 to initiate the launch sequence.\nPress 5 again to hit your opponent.\nPress 5 to accept the score & try again.\nLeft Soft Key for game menu.");
                    frm.addCommand(app.cmBack);
                    app.display.setCurrent(frm);
                    frm.setCommandListener(this);
                }
            } else if (app.state == 6) {
                Form frm = new Form("About");
                frm.addCommand(app.cmBack);
                frm.append("Copyright \u00a9 Example Studio Ltd. For any enquiries, send an email to games@studio.example. Visit us at www.studio.example");
                app.display.setCurrent(frm);
                frm.setCommandListener(this);
            }
        }

        /**
         * Back from any Form returns to menu state 2 with both help flags cleared, so the next
         * visit to a help list shows the list instead of reopening the text.
         */
        public void commandAction(Command c, Displayable d) {
            if (c == app.cmBack) {
                app.state = 2;
                app.game2playOpen = 0;
                app.how2playOpen = 0;

                app.display.setCurrent(app.intro);
            }
        }
    }
    //--------------------------------------------------------------------------------------------------

}
