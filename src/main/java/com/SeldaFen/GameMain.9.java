package com.SeldaFen;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;

public class GameMain extends CCLayer{

    /**
     * Stage number shown by showStageNumber. It starts at 1, and only 0 to 99 can be drawn with
     * the two digit slots.
     */
    public int m_iStage = 1;

    /**
     * Each digit image is loaded twice, once per display position, because a single sprite node
     * can only sit in one place at a time. Index 0 to 9 matches the digit shown. These sprites are
     * only created here; attaching them to the layer and positioning them happens elsewhere.
     */
    CCSprite timer_small_number_0_left = CCSprite.sprite("game/timer_small_number_0.png");
    CCSprite timer_small_number_1_left = CCSprite.sprite("game/timer_small_number_1.png");
    CCSprite timer_small_number_2_left = CCSprite.sprite("game/timer_small_number_2.png");
    CCSprite timer_small_number_3_left = CCSprite.sprite("game/timer_small_number_3.png");
    CCSprite timer_small_number_4_left = CCSprite.sprite("game/timer_small_number_4.png");
    CCSprite timer_small_number_5_left = CCSprite.sprite("game/timer_small_number_5.png");
    CCSprite timer_small_number_6_left = CCSprite.sprite("game/timer_small_number_6.png");
    CCSprite timer_small_number_7_left = CCSprite.sprite("game/timer_small_number_7.png");
    CCSprite timer_small_number_8_left = CCSprite.sprite("game/timer_small_number_8.png");
    CCSprite timer_small_number_9_left = CCSprite.sprite("game/timer_small_number_9.png");

    CCSprite timer_small_number_0_right = CCSprite.sprite("game/timer_small_number_0.png");
    CCSprite timer_small_number_1_right = CCSprite.sprite("game/timer_small_number_1.png");
    CCSprite timer_small_number_2_right = CCSprite.sprite("game/timer_small_number_2.png");
    CCSprite timer_small_number_3_right = CCSprite.sprite("game/timer_small_number_3.png");
    CCSprite timer_small_number_4_right = CCSprite.sprite("game/timer_small_number_4.png");
    CCSprite timer_small_number_5_right = CCSprite.sprite("game/timer_small_number_5.png");
    CCSprite timer_small_number_6_right = CCSprite.sprite("game/timer_small_number_6.png");
    CCSprite timer_small_number_7_right = CCSprite.sprite("game/timer_small_number_7.png");
    CCSprite timer_small_number_8_right = CCSprite.sprite("game/timer_small_number_8.png");
    CCSprite timer_small_number_9_right = CCSprite.sprite("game/timer_small_number_9.png");

    /**
     * Stage digits follow the same left and right layout as the timer digits above, with their own
     * images.
     */
    CCSprite stage_number_0_left = CCSprite.sprite("game/stage_number_0.png");
    CCSprite stage_number_1_left = CCSprite.sprite("game/stage_number_1.png");
    CCSprite stage_number_2_left = CCSprite.sprite("game/stage_number_2.png");
    CCSprite stage_number_3_left = CCSprite.sprite("game/stage_number_3.png");
    CCSprite stage_number_4_left = CCSprite.sprite("game/stage_number_4.png");
    CCSprite stage_number_5_left = CCSprite.sprite("game/stage_number_5.png");
    CCSprite stage_number_6_left = CCSprite.sprite("game/stage_number_6.png");
    CCSprite stage_number_7_left = CCSprite.sprite("game/stage_number_7.png");
    CCSprite stage_number_8_left = CCSprite.sprite("game/stage_number_8.png");
    CCSprite stage_number_9_left = CCSprite.sprite("game/stage_number_9.png");

    CCSprite stage_number_0_right = CCSprite.sprite("game/stage_number_0.png");
    CCSprite stage_number_1_right = CCSprite.sprite("game/stage_number_1.png");
    CCSprite stage_number_2_right = CCSprite.sprite("game/stage_number_2.png");
    CCSprite stage_number_3_right = CCSprite.sprite("game/stage_number_3.png");
    CCSprite stage_number_4_right = CCSprite.sprite("game/stage_number_4.png");
    CCSprite stage_number_5_right = CCSprite.sprite("game/stage_number_5.png");
    CCSprite stage_number_6_right = CCSprite.sprite("game/stage_number_6.png");
    CCSprite stage_number_7_right = CCSprite.sprite("game/stage_number_7.png");
    CCSprite stage_number_8_right = CCSprite.sprite("game/stage_number_8.png");
    CCSprite stage_number_9_right = CCSprite.sprite("game/stage_number_9.png");

    public SeldaFen app;

    /**
     * Hides all twenty timer digit sprites. showTimerNumber calls this before revealing the digits
     * for app.m_nCurTime.
     */
    public void hideTimerNumber() {
        timer_small_number_0_left.setVisible(false);
        timer_small_number_1_left.setVisible(false);
        timer_small_number_2_left.setVisible(false);
        timer_small_number_3_left.setVisible(false);
        timer_small_number_4_left.setVisible(false);
        timer_small_number_5_left.setVisible(false);
        timer_small_number_6_left.setVisible(false);
        timer_small_number_7_left.setVisible(false);
        timer_small_number_8_left.setVisible(false);
        timer_small_number_9_left.setVisible(false);

        timer_small_number_0_right.setVisible(false);
        timer_small_number_1_right.setVisible(false);
        timer_small_number_2_right.setVisible(false);
        timer_small_number_3_right.setVisible(false);
        timer_small_number_4_right.setVisible(false);
        timer_small_number_5_right.setVisible(false);
        timer_small_number_6_right.setVisible(false);
        timer_small_number_7_right.setVisible(false);
        timer_small_number_8_right.setVisible(false);
        timer_small_number_9_right.setVisible(false);
    }

    /**
     * Draws app.m_nCurTime as two digits. app must already be set through setMainApp, or reading
     * m_nCurTime throws a NullPointerException. Only values from 0 to 99 display fully.
     */
    public void showTimerNumber() {
        // Every digit sprite must be hidden first, because the chains below only turn one sprite
        // on per side. Without this, the previous value's digits would stay visible next to the
        // new ones.
        hideTimerNumber();
        int nNumber1, nNumber2;
        nNumber1 = nNumber2 = 0;
        // Two-digit split: 37 gives right digit 7 (37 % 10) and left digit 3 (37 / 10). At 9 or
        // below, the left digit stays 0, so 5 shows as "05" and 0 as "00".
        if(app.m_nCurTime > 9) {
            nNumber1 = app.m_nCurTime % 10;
            nNumber2 = app.m_nCurTime / 10;
        }
        else
            nNumber1 = app.m_nCurTime;

        // Exactly one right-side sprite ends up visible for a digit from 0 to 9. A value of 100 or
        // more makes nNumber2 10 or larger, so no left sprite shows. A negative value gives a
        // negative nNumber1, so no right sprite shows either.
        if( nNumber1 == 0 )
            timer_small_number_0_right.setVisible(true);
        else if( nNumber1 == 1 )
            timer_small_number_1_right.setVisible(true);
        else if( nNumber1 == 2 )
            timer_small_number_2_right.setVisible(true);
        else if( nNumber1 == 3 )
            timer_small_number_3_right.setVisible(true);
        else if( nNumber1 == 4 )
            timer_small_number_4_right.setVisible(true);
        else if( nNumber1 == 5 )
            timer_small_number_5_right.setVisible(true);
        else if( nNumber1 == 6 )
            timer_small_number_6_right.setVisible(true);
        else if( nNumber1 == 7 )
            timer_small_number_7_right.setVisible(true);
        else if( nNumber1 == 8 )
            timer_small_number_8_right.setVisible(true);
        else if( nNumber1 == 9 )
            timer_small_number_9_right.setVisible(true);

        if( nNumber2 == 0 )
            timer_small_number_0_left.setVisible(true);
        else if( nNumber2 == 1 )
            timer_small_number_1_left.setVisible(true);
        else if( nNumber2 == 2 )
            timer_small_number_2_left.setVisible(true);
        else if( nNumber2 == 3 )
            timer_small_number_3_left.setVisible(true);
        else if( nNumber2 == 4 )
            timer_small_number_4_left.setVisible(true);
        else if( nNumber2 == 5 )
            timer_small_number_5_left.setVisible(true);
        else if( nNumber2 == 6 )
            timer_small_number_6_left.setVisible(true);
        else if( nNumber2 == 7 )
            timer_small_number_7_left.setVisible(true);
        else if( nNumber2 == 8 )
            timer_small_number_8_left.setVisible(true);
        else if( nNumber2 == 9 )
            timer_small_number_9_left.setVisible(true);
    }

    public void hideStageNumber() {
        stage_number_0_left.setVisible(false);
        stage_number_1_left.setVisible(false);
        stage_number_2_left.setVisible(false);
        stage_number_3_left.setVisible(false);
        stage_number_4_left.setVisible(false);
        stage_number_5_left.setVisible(false);
        stage_number_6_left.setVisible(false);
        stage_number_7_left.setVisible(false);
        stage_number_8_left.setVisible(false);
        stage_number_9_left.setVisible(false);

        stage_number_0_right.setVisible(false);
        stage_number_1_right.setVisible(false);
        stage_number_2_right.setVisible(false);
        stage_number_3_right.setVisible(false);
        stage_number_4_right.setVisible(false);
        stage_number_5_right.setVisible(false);
        stage_number_6_right.setVisible(false);
        stage_number_7_right.setVisible(false);
        stage_number_8_right.setVisible(false);
        stage_number_9_right.setVisible(false);
    }

    /**
     * Draws m_iStage as two digits, in the same way showTimerNumber does. Stage 7 shows as "07"
     * and stage 12 as "12".
     */
    public void showStageNumber() {
        // Clears the previous stage digits so that only the new pair remains visible.
        hideStageNumber();

        int nNumber1, nNumber2;
        nNumber1 = nNumber2 = 0;
        // 45 gives right digit 5 (45 % 10) and left digit 4 (45 / 10). At 9 or below, the left
        // digit shows 0.
        if(m_iStage > 9) {
            nNumber1 = m_iStage % 10;
            nNumber2 = m_iStage / 10;
        }
        else
            nNumber1 = m_iStage;

        // The right slot shows the ones digit. A negative stage leaves this slot blank.
        if( nNumber1 == 0 )
            stage_number_0_right.setVisible(true);
        else if( nNumber1 == 1 )
            stage_number_1_right.setVisible(true);
        else if( nNumber1 == 2 )
            stage_number_2_right.setVisible(true);
        else if( nNumber1 == 3 )
            stage_number_3_right.setVisible(true);
        else if( nNumber1 == 4 )
            stage_number_4_right.setVisible(true);
        else if( nNumber1 == 5 )
            stage_number_5_right.setVisible(true);
        else if( nNumber1 == 6 )
            stage_number_6_right.setVisible(true);
        else if( nNumber1 == 7 )
            stage_number_7_right.setVisible(true);
        else if( nNumber1 == 8 )
            stage_number_8_right.setVisible(true);
        else if( nNumber1 == 9 )
            stage_number_9_right.setVisible(true);

        // The left slot shows the tens digit. A stage of 100 or more leaves this slot blank.
        if( nNumber2 == 0 )
            stage_number_0_left.setVisible(true);
        else if( nNumber2 == 1 )
            stage_number_1_left.setVisible(true);
        else if( nNumber2 == 2 )
            stage_number_2_left.setVisible(true);
        else if( nNumber2 == 3 )
            stage_number_3_left.setVisible(true);
        else if( nNumber2 == 4 )
            stage_number_4_left.setVisible(true);
        else if( nNumber2 == 5 )
            stage_number_5_left.setVisible(true);
        else if( nNumber2 == 6 )
            stage_number_6_left.setVisible(true);
        else if( nNumber2 == 7 )
            stage_number_7_left.setVisible(true);
        else if( nNumber2 == 8 )
            stage_number_8_left.setVisible(true);
        else if( nNumber2 == 9 )
            stage_number_9_left.setVisible(true);
    }

    /**
     * Links this layer and the main app in both directions, so that the app can reach this layer
     * through m_GameMain. This must run before showTimerNumber, which reads through app.
     */
    public void setMainApp( SeldaFen main ) {
        app = main;
        app.m_GameMain = this;
    }
}
