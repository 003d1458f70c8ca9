/*
 * Plays the ATPartyPack MIDlet through MicroEmulator's Headless runner on a 128 by 128 device,
 * sending raw key codes through DisplayAccess and reading the game's own fields to see what
 * happened. Each test starts the MIDlet fresh with System.out sent to a buffer, so each line the
 * Sound class prints when it plays counts as one tone. The helpers poll a condition for up to a
 * minute, treat a key as handled once a callSerially marker queued behind it has run, and read a
 * screen's text by painting it into a Graphics that keeps only drawString calls. toMainMenu,
 * select and startGame walk the menus, and the later helpers build on them to set up each game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Plays the game in MicroEmulator's Headless runner, pressing the phone's keys. */
public class ATPartyPackTest {

    /**
     * Raw key codes as the game's canvases receive them: the soft keys arrive as -6 and -7, and
     * KEY_0 is the character code of '0'.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT1 = -6, SOFT2 = -7, KEY_0 = 48;
    /**
     * Values of app.no for the seven main-menu rows, top to bottom, in the order the menu draws
     * them.
     */
    static final int START = 1, GAME2PLAY = 2, HOW2PLAY = 3, SOUND = 4, TOP_SCORE = 5, ABOUT = 6, EXIT = 7;

    ATPartyPack app;
    DisplayAccess display;
    /**
     * Keeps the real console so that restoreConsole can put it back.
     */
    PrintStream stdout = System.out;
    /**
     * JUnit makes a new instance for each test, so this buffer, and with it the tone count, starts
     * empty in every test.
     */
    ByteArrayOutputStream console = new ByteArrayOutputStream();

    @Before
    public void startMidlet() {
        // Autoflush is on so that each printed tone line reaches the buffer as it is printed; this
        // is set before the MIDlet starts so that the intro tone is caught.
        System.setOut(new PrintStream(console, true));
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "128", "128", "ATPartyPack"});
        // The test reads and sets the MIDlet's fields directly, so the cast needs the same
        // ATPartyPack class that the test is compiled against.
        app = (ATPartyPack) MIDletBridge.getCurrentMIDlet();
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    @After
    public void restoreConsole() {
        System.setOut(stdout);
    }

    // ---------------------------------------------------------------- helpers

    void waitFor(String what, BooleanSupplier condition) {
        // One deadline for the whole wait, a minute from now.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            // Checked only while the condition is false, so a condition that already holds returns
            // at once and never fails.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Presses and releases a key, then waits until the phone has handled it. */
    void press(int key) {
        display.keyPressed(key);
        display.keyReleased(key);
        // A one-element array, because the lambda may only capture an effectively final local yet
        // must set the flag.
        final boolean[] handled = {false};
        // callSerially runs the marker on the event thread after the events queued before it, so
        // once it has run, both key handlers have finished.
        display.getDisplay().callSerially(() -> handled[0] = true);
        waitFor("key " + key + " handled", () -> handled[0]);
    }

    /** Waits for about n frames of the game's 100 ms timer. */
    void frames(int n) {
        // At 100 ms a frame, frames(15) waits 1.5 seconds; this is wall-clock time, not a count of
        // the game's ticks.
        long end = System.currentTimeMillis() + 100 * n;
        waitFor(n + " frames", () -> System.currentTimeMillis() >= end);
    }

    /** Holds a key down until the condition holds. */
    void hold(int key, BooleanSupplier until) {
        // The key is released only after the condition holds, so the game sees it held for as many
        // frames as that takes.
        display.keyPressed(key);
        waitFor("key " + key + " held", until);
        display.keyReleased(key);
    }

    int tones() {
        // The limit of -1 keeps trailing empty pieces, so the piece count less one is the number
        // of markers even when the text ends with one: "aXbX" split on "X" gives three pieces,
        // that is two tones.
        return console.toString().split("Sound: tone of", -1).length - 1;
    }

    Object current() {
        return display.getCurrent();
    }

    /** The strings that the screen draws, in order, joined by '|'. */
    String shown(Object screen) {
        final List<String> text = new ArrayList<String>();
        // Every drawing call the painted screens make is overridden with no effect, except
        // drawString, so painting needs no real surface.
        Graphics g = new Graphics() {
            public void drawString(String s, int x, int y, int anchor) {
                // Trimmed so that padding spaces around the drawn text don't reach the compared
                // strings.
                text.add(s.trim());
            }

            public void drawImage(Image img, int x, int y, int anchor) {
            }

            public void drawRegion(Image src, int xs, int ys, int w, int h, int t, int x, int y, int anchor) {
            }

            public void drawRect(int x, int y, int width, int height) {
            }

            public void fillRect(int x, int y, int width, int height) {
            }

            public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
            }

            public void setClip(int x, int y, int width, int height) {
            }

            public void setColor(int rgb) {
            }

            public void setColor(int red, int green, int blue) {
            }

            public void setFont(Font font) {
            }
        };
        try {
            // getMethod finds only public methods, so the screen's paint must be public; any
            // failure is rethrown unchecked, which fails the test.
            screen.getClass().getMethod("paint", Graphics.class).invoke(screen, g);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // For example, the Top Score screen with no record gives "Human Scud|Range:|0 Feet".
        return String.join("|", text);
    }

    void toMainMenu() {
        // State 2 is the main menu; from loading (0) the code waits for the intro (1), where FIRE
        // opens the menu.
        if (app.state != 2) {
            waitFor("the intro", () -> app.state == 1);
            press(FIRE);
            waitFor("the main menu", () -> app.state == 2);
        }
    }

    /** Returns the number of tones played so far, once the main menu has turned the sound off. */
    int soundOff() {
        toMainMenu();
        // Choosing the Sound row toggles it; sound 1 is off, and the menu row then reads
        // Sound(off).
        select(SOUND);
        waitFor("Sound(off)", () -> app.sound == 1);
        return tones();
    }

    void select(int item) {
        // Works from any row because DOWN wraps from Exit back to Start; each press waits until it
        // is handled, so app.no is current when checked.
        while (app.no != item) {
            press(DOWN);
        }
        press(FIRE);
    }

    /** From the start, opens Choose Your Game and starts game 1, 2 or 3. */
    void startGame(int game) {
        toMainMenu();
        select(START);
        waitFor("Choose Your Game", () -> current() == app.gameCanvas);
        // selgame runs from 1 to 3 and wraps, so DOWN reaches any game.
        while (app.selgame != game) {
            press(DOWN);
        }
        press(FIRE);
        // app.level takes the game's number once that game has started.
        waitFor("the game", () -> app.level == game);
    }

    /** Bombing Run: picks Yosama (or Bash) and the fuse at the given UP presses, then waits for the clock. */
    void startBombingRun(boolean bash, int fuseUps) {
        startGame(1);
        // LEFT switches the player from Yosama (player 0) to Bash (player 1).
        if (bash) {
            press(LEFT);
        }
        waitFor("the player", () -> app.player == (bash ? 1 : 0));
        press(FIRE);
        // optionflag 2 is the fuse choice; the tests find that no UP press gives a limiter of 10
        // and one UP press gives 30.
        waitFor("the fuse", () -> app.optionflag == 2);
        for (int i = 0; i < fuseUps; i++) {
            press(UP);
        }
        press(FIRE);
        // The run starts once the options are done (optionflag 0) and the player's height upcnt
        // equals the computer's ai, the one case in which the bomb can be passed.
        waitFor("the players level", () -> app.optionflag == 0 && app.upcnt == app.ai);
    }

    /** Yosama's Goats: picks Bash (the chopper) or Yosama. */
    void startGoats(boolean bash) {
        startGame(2);
        if (bash) {
            press(LEFT);
        }
        press(FIRE);
        // In this game the player values are 5 for Bash and 10 for Yosama.
        waitFor("the player", () -> app.player == (bash ? 5 : 10));
    }

    /** As Bash, flies right over the goats at 125 to 129 and bombs them. */
    void bashBombsTheGoats() {
        // Holding RIGHT lowers the scroll offset xc1; the wait stops once it has reached -66.
        hold(RIGHT, () -> app.xc1 <= -66);
        // ff 0 means no bomb is falling, so a new one can be dropped.
        waitFor("a bomb", () -> app.ff == 0);
        press(FIRE);
        waitFor("the bomb to land", () -> app.ff == 0);
    }

    /** As Bash, drops bombs on Yosama as he walks out until one gets him. */
    void bashBombsYosama() {
        while (app.kill == 0) {
            // owgxn + xc1 is Yosama's x on screen; for example owgxn 100 with xc1 -68 gives 32,
            // inside the 30 to 33 window, so the bomb is dropped while he walks right (dir 1). The
            // kill test lets the wait end if a bomb already got him.
            waitFor("Yosama walking out", () -> app.dir == 1 && app.ff == 0
                    && app.owgxn + app.xc1 >= 30 && app.owgxn + app.xc1 < 34 || app.kill == 1);
            press(FIRE);
            // Ends when the bomb lands or has killed him; the loop then tries again until kill is
            // 1.
            waitFor("the bomb to land", () -> app.ff == 0 || app.kill == 1);
        }
        gameOver();
    }

    /** As Yosama, walks into the chopper's next bomb. */
    void yosamaUnderABomb() {
        // Waits for a bomb still high up (bomy at most 15) whose x on screen, bomx + xc1, is below
        // 80.
        waitFor("a bomb dropped near", () -> app.bomy <= 15 && app.bomx + app.xc1 < 80);
        // Holding RIGHT lowers xc1, which moves the bomb's screen x to below 50, under Yosama.
        hold(RIGHT, () -> app.bomx + app.xc1 < 50);
        gameOver();
    }

    /** Human Scud: launches and hits the opponent, then returns the range that it shows, less the factor 4. */
    int scudRange() {
        startGame(3);
        press(FIRE);
        // getlevel 1 is the launch pad, reached from the first FIRE.
        waitFor("the launch pad", () -> app.getlevel == 1);
        press(FIRE);
        waitFor("the opponent to come down", () -> app.oy > 10);
        press(FIRE);
        // The range is shown once fir is 2 and pos is 3, or pos is 2 with ox2 at or below zero.
        waitFor("the range", () -> app.fir == 2 && (app.pos == 3 || app.pos == 2 && app.ox2 <= 0));
        // The screens show this sum times 4 as feet, so a result of 25 reads "100 Feet".
        return app.dist + app.r2;
    }

    void gameOver() {
        // Gameover is the MIDlet's nested screen for the end of any game.
        waitFor("Game Over", () -> current() instanceof ATPartyPack.Gameover);
    }

    // ---------------------------------------------------------------- what the game does

    @Test
    public void startShowsLoadingThenIntroWithItsToneAndFireOpensTheMenu() {
        waitFor("the loading screen", () -> current() == app.intro);
        // The loading screen is the same canvas as the intro, in state 0.
        assertEquals(0, app.state);
        waitFor("the intro", () -> app.state == 1);
        waitFor("the intro tone", () -> tones() == 1);
        // The intro tone is printed with gain 10, played once.
        assertTrue(console.toString().contains("gain 10, loops 1"));
        press(FIRE);
        waitFor("the main menu", () -> app.state == 2);
        assertEquals("Start2play|Game2play|How2play|Sound(on)|Top Score|About|Exit", shown(app.intro));
    }

    @Test
    public void aPausedAndResumedStartKeepsOneTenFramesASecondLoop() throws Exception {
        waitFor("the intro", () -> app.state == 1);
        // Pausing and starting twice during the intro must leave a single frame loop running.
        for (int i = 0; i < 2; i++) {
            MIDletBridge.getMIDletAccess().pauseApp();
            MIDletBridge.getMIDletAccess().startApp();
        }
        waitFor("the intro after the loading", () -> app.state == 1);
        frames(10);
        // 10 frames are expected in the second; 12 leaves room for timing slack.
        assertTrue("intro frames in a second: " + app.count, app.count <= 12);
    }

    @Test
    public void mainMenuMovesTheHighlightAndOffersContinueOnceAGameRan() {
        toMainMenu();
        assertEquals(START, app.no);
        press(DOWN);
        assertEquals(GAME2PLAY, app.no);
        press(UP);
        assertEquals(START, app.no);
        select(START);
        // game 1 marks that Choose Your Game has been opened, after which the first menu row reads
        // Continue2play.
        waitFor("Choose Your Game", () -> current() == app.gameCanvas && app.game == 1);
        press(SOFT1);
        waitFor("the main menu", () -> current() == app.intro);
        assertTrue(shown(app.intro).startsWith("Continue2play|Game2play"));
    }

    @Test
    public void game2playDescribesTheChosenGameAndBackReturnsToTheMenu() {
        toMainMenu();
        select(GAME2PLAY);
        waitFor("Game2play", () -> app.state == 3);
        assertEquals("Game2play|Bombing Run|Yosama's Goats!|Human Scud|Press 0 to select", shown(app.intro));
        press(DOWN);
        // DOWN moves to the second game, and KEY_0 opens its description form.
        press(KEY_0);
        waitFor("the description", () -> current() instanceof Form);
        Form form = (Form) current();
        assertEquals("Yosama's Goats!", form.getTitle());
        // Sends the Back command to the form as if it had been pressed.
        display.commandAction(app.cmBack, form);
        waitFor("the main menu", () -> current() == app.intro && app.state == 2);
        select(GAME2PLAY);
        waitFor("Game2play", () -> app.state == 3);
        // On this screen FIRE returns to the menu.
        press(FIRE);
        waitFor("the main menu", () -> app.state == 2);
    }

    @Test
    public void how2playGivesTheChosenGamesControls() {
        toMainMenu();
        select(HOW2PLAY);
        waitFor("How2play", () -> app.state == 4);
        // UP from the first game wraps round to Human Scud.
        press(UP);
        press(KEY_0);
        waitFor("the controls", () -> current() instanceof Form);
        Form form = (Form) current();
        assertEquals("Human Scud", form.getTitle());
        assertTrue(((StringItem) form.get(0)).getText().contains("Press 5 to initiate the launch sequence."));
        display.commandAction(app.cmBack, form);
        waitFor("the main menu", () -> current() == app.intro && app.state == 2);
    }

    @Test
    public void aboutOpensTheAboutFormAndBackReturns() {
        toMainMenu();
        select(ABOUT);
        waitFor("About", () -> current() instanceof Form);
        assertEquals("About", ((Form) current()).getTitle());
        display.commandAction(app.cmBack, (Form) current());
        waitFor("the main menu", () -> current() == app.intro && app.state == 2);
    }

    @Test
    public void soundTogglesAndOffSilencesThePassedHeldAndBlastTones() {
        int before = soundOff();
        assertTrue(shown(app.intro).contains("|Sound(off)|"));
        startBombingRun(false, 0);
        // After the sound is turned off, the pass, the pass back and the blast add no tone.
        press(FIRE);
        waitFor("the computer to pass it back", () -> app.fire == 1);
        gameOver();
        assertEquals(before, tones());
        press(SOFT1);
        waitFor("Choose Your Game", () -> current() == app.gameCanvas);
        // SOFT1 leads from Game Over to Choose Your Game, and from there to the menu.
        press(SOFT1);
        waitFor("the main menu", () -> current() == app.intro);
        select(SOUND);
        waitFor("Sound(on)", () -> app.sound == 0);
    }

    @Test
    public void topScoreShowsAnEmptyRecordAsZeroAndFireReturns() {
        toMainMenu();
        select(TOP_SCORE);
        waitFor("Top Score", () -> app.state == 5);
        // With no stored record, the range reads 0.
        assertEquals("Human Scud|Range:|0 Feet", shown(app.intro));
        press(FIRE);
        waitFor("the main menu", () -> app.state == 2);
    }

    @Test
    public void exitEndsTheMidlet() {
        toMainMenu();
        // UP from Start wraps round to Exit.
        press(UP);
        assertEquals(EXIT, app.no);
        press(FIRE);
        // The MIDlet has ended once the emulator no longer reports it as the current MIDlet.
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != app);
    }

    @Test
    public void chooseYourGameWrapsOverTheGamesAndSoft1ReturnsToTheMenu() {
        toMainMenu();
        select(START);
        waitFor("Choose Your Game", () -> current() == app.gameCanvas);
        assertEquals("Bombing Run|Yosama's Goats!|Human Scud|Press 5 to select|Choose Your Game", shown(app.gameCanvas));
        press(UP);
        assertEquals(3, app.selgame);
        press(DOWN);
        assertEquals(1, app.selgame);
        press(SOFT1);
        waitFor("the main menu", () -> current() == app.intro && app.state == 2);
        press(FIRE);
        waitFor("Choose Your Game", () -> current() == app.gameCanvas);
        press(DOWN);
        press(FIRE);
        waitFor("Yosama's Goats!", () -> app.level == 2);
    }

    @Test
    public void bombingRunPassesTheBombAndTheBlastNamesTheHolder() {
        startBombingRun(true, 0);
        // No UP press on the fuse gives a limiter of 10.
        assertEquals(10, app.limiter);
        int before = tones();
        press(FIRE);
        // fire 2 means the player now holds the bomb as passed; the computer then passes it back
        // (fire 1).
        assertEquals(2, app.fire);
        waitFor("the computer to pass it back", () -> app.fire == 1);
        // One tone each for the two passes, and a third one for the blast.
        assertEquals(before + 2, tones());
        waitFor("the blast", () -> tones() == before + 3);
        gameOver();
        // Bash was chosen and the bomb was passed back to him, so the blast names Bash.
        assertEquals("Bash, 2004 AD.|Press 5 to retry", shown(current()));
        press(FIRE);
        waitFor("a new game", () -> current() == app.gameCanvas && app.seconds == 0);
    }

    @Test
    public void goatsAsBashBombingYosamaSmokesHimOut() {
        startGoats(true);
        int before = tones();
        bashBombsYosama();
        assertEquals(before + 1, tones());
        // sectimer is the number of seconds Bash took.
        assertEquals("You smoked him|out in " + app.sectimer + " seconds.|Press 5 to retry", shown(current()));
        press(FIRE);
        waitFor("a new game", () -> current() == app.gameCanvas && app.kill == 0 && app.player == 5);
    }

    @Test
    public void goatsAsYosamaCarriesAGoatHomeUntilABombGetsHim() {
        startGoats(false);
        // At xc1 -12 Yosama stands beside the first goat, and FIRE picks it up (caut[0] 1).
        hold(RIGHT, () -> app.xc1 <= -12);
        press(FIRE);
        assertEquals(1, app.caut[0]);
        // Back at xc1 above 0, in the cave, FIRE puts the goat down and counts it saved.
        hold(LEFT, () -> app.xc1 > 0);
        press(FIRE);
        assertEquals(1, app.savedgoat);
        yosamaUnderABomb();
        assertEquals("You saved|1  goat.|Press 5 to retry", shown(current()));
        press(FIRE);
        waitFor("a new game", () -> current() == app.gameCanvas && app.savedgoat == 0 && app.player == 10);
    }

    @Test
    public void humanScudShowsTheRangeAndTopScoreShowsItOnceAccepted() {
        int range = scudRange();
        assertTrue(range > 0);
        press(FIRE);
        waitFor("a new launch", () -> app.fir == 0);
        press(SOFT1);
        waitFor("Choose Your Game", () -> app.level == 0);
        press(SOFT1);
        waitFor("the main menu", () -> current() == app.intro);
        select(TOP_SCORE);
        waitFor("Top Score", () -> app.state == 5);
        // The stored record is shown as the scud range times 4.
        assertEquals("Human Scud|Range:|" + range * 4 + " Feet", shown(app.intro));
    }

    @Test
    public void pauseStopsTheClockAndSoft2Resumes() {
        startBombingRun(false, 0);
        waitFor("the clock", () -> app.seconds == 1);
        press(SOFT2);
        assertTrue(app.checkPause);
        int time = app.seconds;
        // One and a half seconds of frames pass while the clock stays still.
        frames(15);
        assertEquals(time, app.seconds);
        assertEquals("PAUSED", shown(app.gameCanvas));
        press(SOFT2);
        waitFor("the clock to go on", () -> app.seconds > time);
    }

    @Test
    public void soft1InAGameReturnsToChooseYourGameStoringTheScudRecord() {
        int range = scudRange();
        press(SOFT1);
        waitFor("Choose Your Game", () -> app.level == 0 && current() == app.gameCanvas);
        // Leaving by SOFT1 has stored the shown range as the record.
        assertEquals(range, app.HighScoreDisplayDB());
    }

    // ---------------------------------------------------------------- the rules it rests on

    @Test
    public void mainMenuWrapsAndScrollsAtBothEnds() {
        toMainMenu();
        press(UP);
        assertEquals(EXIT, app.no);
        // add shifts the list by 10 px per row; at Exit it is -20, so the last rows are in view.
        assertEquals(-20, app.add);
        press(UP);
        press(UP);
        press(UP);
        press(UP);
        // Moving up within the rows already shown doesn't scroll.
        assertEquals(-20, app.add);
        press(UP);
        assertEquals(GAME2PLAY, app.no);
        assertEquals(-10, app.add);
        press(UP);
        assertEquals(0, app.add);
        // Five DOWN presses from Start reach About, by which time the list has scrolled one row.
        for (int i = 0; i < 5; i++) {
            press(DOWN);
        }
        assertEquals(ABOUT, app.no);
        assertEquals(-10, app.add);
        press(DOWN);
        assertEquals(-20, app.add);
        // DOWN from Exit wraps to Start and scrolls back to the top.
        press(DOWN);
        assertEquals(START, app.no);
        assertEquals(0, app.add);
    }

    @Test
    public void fuseChoiceWrapsAndSetsTheLimit() {
        startBombingRun(false, 1);
        assertEquals(30, app.limiter);
        press(SOFT1);
        waitFor("Choose Your Game", () -> app.level == 0);
        press(FIRE);
        // entr 0 is the player choice, reached again on restarting game 1.
        waitFor("the player choice", () -> app.level == 1 && app.entr == 0);
        press(FIRE);
        waitFor("the fuse", () -> app.optionflag == 2);
        press(DOWN);
        press(DOWN);
        press(FIRE);
        assertEquals(20, app.limiter);
    }

    @Test
    public void bombPassesOnlyWhenLevelAndTheComputerFollows() {
        startBombingRun(false, 0);
        press(UP);
        // One UP press takes the player to height 2, above the computer at 1.
        waitFor("the player to move", () -> app.upcnt == 2);
        frames(3);
        assertEquals(1, app.ai);
        press(FIRE);
        // Not level, so FIRE doesn't pass, and fire stays 1.
        assertEquals(1, app.fire);
        press(DOWN);
        waitFor("the players level", () -> app.upcnt == app.ai);
        press(FIRE);
        assertEquals(2, app.fire);
        press(UP);
        press(UP);
        waitFor("the computer to follow and pass it back", () -> app.fire == 1);
        // After the two UP presses the player is at 3, and the computer rises to match and passes
        // back.
        assertEquals(3, app.upcnt);
    }

    @Test
    public void gameOverNamesWhoeverHeldTheBomb() {
        startBombingRun(false, 0);
        String[] named = {"Yosama", "Bash", "Bash", "Yosama"};
        for (int i = 0; i < 4; i++) {
            // i/2 gives players 0, 0, 1, 1, and 1 + i%2 gives fire values 1, 2, 1, 2: with fire 1
            // the message names the player's own side (i = 0, player 0, "Yosama"), with fire 2 the
            // other side (i = 1, "Bash").
            app.player = i / 2;
            app.fire = 1 + i % 2;
            app.End();
            gameOver();
            assertEquals(named[i] + ", 2004 AD.|Press 5 to retry", shown(current()));
        }
    }

    @Test
    public void aBombOnAGoatTakesItWhileOnlyABombOnYosamaEndsTheGame() {
        startGoats(true);
        int before = tones();
        bashBombsTheGoats();
        // A hit on goat 3 clears its cotflag and lowers goatsaved, and the game goes on, since
        // only a hit on Yosama sets kill.
        assertEquals(0, app.cotflag[3]);
        assertTrue(app.goatsaved < 8);
        assertTrue(tones() > before);
        assertEquals(0, app.kill);
        assertSame(app.gameCanvas, current());
        for (int i = 0; i < 10; i++) {
            // With all ten cotflags cleared, the game ends on the message for all goats saved.
            app.cotflag[i] = 0;
        }
        gameOver();
        assertEquals("Yosama saved all|his goats!|Press 5 to retry", shown(current()));
    }

    @Test
    public void aGoatIsPickedUpBesideYosamaAndPutDownOnlyInTheCave() {
        startGoats(false);
        press(FIRE);
        // FIRE with no goat beside him picks nothing up.
        assertEquals(0, app.catchit);
        hold(RIGHT, () -> app.xc1 <= -12);
        press(FIRE);
        assertEquals(1, app.catchit);
        press(FIRE);
        assertEquals(1, app.caut[0]);
        // Picked up outside the cave, the goat is carried but not yet counted as saved.
        assertEquals(0, app.savedgoat);
        // Ten saved goats reach the win message without playing them all.
        app.savedgoat = 10;
        gameOver();
        assertEquals("Well done! you|saved your goats|Press 5 to retry", shown(current()));
    }

    @Test
    public void soundOffSilencesTheGoatHitAndBlastTones() {
        int before = soundOff();
        startGoats(true);
        bashBombsTheGoats();
        assertTrue(app.goatsaved < 8);
        bashBombsYosama();
        assertEquals(before, tones());
    }

    @Test
    public void aScudRangeIsStoredOnlyBeyondTheRecord() {
        int range = scudRange();
        // Stores a record one above the shown range, so the range from this launch is not stored
        // over it.
        app.HighScore(range + 1);
        press(FIRE);
        waitFor("a new launch", () -> app.fir == 0);
        assertEquals(range + 1, app.HighScoreDisplayDB());
    }

    @Test
    public void gameOverSoft1ReturnsToChooseYourGame() {
        startGoats(false);
        yosamaUnderABomb();
        press(SOFT1);
        // SOFT1 on Game Over leads back to Choose Your Game with no game running (level 0).
        waitFor("Choose Your Game", () -> current() == app.gameCanvas && app.level == 0);
        press(FIRE);
        // FIRE restarts Yosama's Goats at the player choice, getlevel 0.
        waitFor("a new choice of player", () -> app.level == 2 && app.getlevel == 0);
    }
}
