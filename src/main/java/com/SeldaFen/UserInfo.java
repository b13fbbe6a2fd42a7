/*
 * Holds one player's seat data and drives that player's on-screen character as a two-frame looping
 * cocos2d animation on the sprite m_sFly. The constructor only stores the values it is given.
 * m_sFly, app and m_iAttack are public fields that must be set before the animation methods run,
 * since those methods use m_sFly (and finishAttack also app) without a null check. finishAttack,
 * selectUserMoveFinished and selectUserLegFinished each pick two frame image names from color_,
 * gender_ and, for the last two, m_iAttack. Each wraps them in a repeat-forever action and stores
 * it in m_repeat so the next call can stop it first. hideDieUserSelf only hides the sprite.
 */
package com.SeldaFen;

import android.util.Log;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * State lives in public fields declared at the end of the class, with no accessors, so any code
 * holding an instance can change color_, gender_ or m_iAttack between animation calls and change
 * which frames the next call picks.
 */
public class UserInfo {
    /**
     * Copies each argument into its field with no range checks, and keeps bReady as an int in
     * m_bReady_. m_sFly, m_repeat and app start as null and m_iAttack starts at zero, so the move
     * and leg handlers pick non-attack frames until m_iAttack is raised.
     */
    public UserInfo(
            int idx, 
            int enternum, 
            int color, 
            int gender, 
            int sidelocation, 
            int bReady, 
            String strName, 
            int iWinCount,  
            int iTotalWin, 
            int iTotalLose
    ){
        idx_ = idx;
        enternum_ = enternum;
        color_ = color;
        gender_ = gender;
        sidelocation_ = sidelocation;
        strName_ = strName;
        m_bReady_ = bReady;
        m_iWinCount = iWinCount;                  
        m_iTotalWin = iTotalWin;
        m_iTotalLose = iTotalLose;
        // Debug log under tag WW. There is no separator before iTotalWin, so values 3 and 10 print
        // as iWinCount:3iTotalWin10, and iTotalLose is not logged.
        Log.d("WW", "iWinCount:" + iWinCount + "iTotalWin" + iTotalWin);
    }
    
    /**
     * Hides the sprite without removing it or stopping m_repeat, so any loop keeps running unseen.
     * The null check lets this run before a sprite is attached, and the sender argument is not
     * read.
     */
    public void hideDieUserSelf(Object sender) {
        if (m_sFly != null)
            m_sFly.setVisible(false);
    }
    
    /**
     * Switches the character to its attack loop and asks the game screen to show the win sprite.
     * Unlike the move and leg handlers, it uses attack frames whatever m_iAttack holds, and it
     * shifts the sprite 25 units down each time it runs.
     */
    public void finishAttack(Object sender){

        // The win sprite index is enternum_ minus one, so a player with enternum_ 3 shows sprite
        // 2. This happens first, before any change to the sprite.
        app.m_GameMain.showWinSprite(enternum_ - 1);
        String strSprite1 = null, strSprite2 = null;
        // Colors 7, 8, 9, 11, 12 and 13 have their own art and are tested before gender_, so
        // gender makes no difference for them. Colors 0 to 6 and 10 split into man or girl frames
        // by gender_. Any other color matches no branch, and both names stay null.
        if( color_ == 7 )
        {
            strSprite1 = "gamefly/gold_attack01.png";
            strSprite2 = "gamefly/gold_attack02.png";
        }else if( color_ == 8 )
        {
            strSprite1 = "gamefly/android_attack01.png";
            strSprite2 = "gamefly/android_attack02.png";
        }else if( color_ == 9 )
        {
            strSprite1 = "gamefly/smart_attack01.png";
            strSprite2 = "gamefly/smart_attack02.png";
        }else if( color_ == 11 )
        {
            strSprite1 = "gamefly/paris_attack01.png";
            strSprite2 = "gamefly/paris_attack02.png";
        }else if( color_ == 12 )
        {
            strSprite1 = "gamefly/cacao_attack01.png";
            strSprite2 = "gamefly/cacao_attack02.png";
        }else if( color_ == 13 )
        {
            strSprite1 = "gamefly/andre_attack01.png";
            strSprite2 = "gamefly/andre_attack02.png";
        }else if( gender_ == 0 )
        {
            // This branch is reached only when gender_ is 0 and gives man_ frames. Every other
            // gender_ value falls to the girl_ branch below, with the same color numbers.
            if( color_ == 0 )
            {
                strSprite1 = "gamefly/man_red_attack01.png";
                strSprite2 = "gamefly/man_red_attack02.png";
            }else if( color_ == 1 )
            {
                strSprite1 = "gamefly/man_orange_attack01.png";
                strSprite2 = "gamefly/man_orange_attack02.png";
            }else if( color_ == 2 )
            {
                strSprite1 = "gamefly/man_yellow_attack01.png";
                strSprite2 = "gamefly/man_yellow_attack02.png";
            }else if( color_ == 3 )
            {
                strSprite1 = "gamefly/man_green_attack01.png";
                strSprite2 = "gamefly/man_green_attack02.png";
            }else if( color_ == 4 )
            {
                strSprite1 = "gamefly/man_blue_attack01.png";
                strSprite2 = "gamefly/man_blue_attack02.png";
            }else if( color_ == 5 )
            {
                strSprite1 = "gamefly/man_navy_attack01.png";
                strSprite2 = "gamefly/man_navy_attack02.png";
            }else if( color_ == 6 )
            {
                strSprite1 = "gamefly/man_purple_attack01.png";
                strSprite2 = "gamefly/man_purple_attack02.png";
            }else if( color_ == 10 )
            {
                strSprite1 = "gamefly/man_gray_attack01.png";
                strSprite2 = "gamefly/man_gray_attack02.png";
            }
        }else
        {
            if( color_ == 0 )
            {
                strSprite1 = "gamefly/girl_red_attack01.png";
                strSprite2 = "gamefly/girl_red_attack02.png";
            }else if( color_ == 1 )
            {
                strSprite1 = "gamefly/girl_orange_attack01.png";
                strSprite2 = "gamefly/girl_orange_attack02.png";
            }else if( color_ == 2 )
            {
                strSprite1 = "gamefly/girl_yellow_attack01.png";
                strSprite2 = "gamefly/girl_yellow_attack02.png";
            }else if( color_ == 3 )
            {
                strSprite1 = "gamefly/girl_green_attack01.png";
                strSprite2 = "gamefly/girl_green_attack02.png";
            }else if( color_ == 4 )
            {
                strSprite1 = "gamefly/girl_blue_attack01.png";
                strSprite2 = "gamefly/girl_blue_attack02.png";
            }else if( color_ == 5 )
            {
                strSprite1 = "gamefly/girl_navy_attack01.png";
                strSprite2 = "gamefly/girl_navy_attack02.png";
            }else if( color_ == 6 )
            {
                strSprite1 = "gamefly/girl_purple_attack01.png";
                strSprite2 = "gamefly/girl_purple_attack02.png";
            }else if( color_ == 10 )
            {
                strSprite1 = "gamefly/girl_gray_attack01.png";
                strSprite2 = "gamefly/girl_gray_attack02.png";
            }
        }

        // Each frame shows for 0.3 seconds, so a full two-frame cycle lasts 0.6 seconds. The name
        // includes idx_, giving attack2 for idx_ 2, so each player's attack animation has its own
        // name.
        CCAnimation dance = CCAnimation.animation("attack" + idx_, 0.3f);
        
        // Frame order sets the cycle: image 01 first, then 02, then back to 01 once the repeat
        // restarts it.
        dance.addFrame(strSprite1);
        dance.addFrame(strSprite2);
    
        // CCAnimate plays the two frames once. CCRepeatForever then restarts it with no end, so
        // the loop runs until a later stopAction is called with the action held in m_repeat.
        CCAnimate danceAction = CCAnimate.action(dance);
        // The loop already held in m_repeat is stopped before it is replaced, so only one loop
        // drives the sprite.
        if( m_repeat != null )
            m_sFly.stopAction(m_repeat);
        m_repeat = CCRepeatForever.action( danceAction );
        
        // Moves the sprite 25 units down from wherever it is now. The shift is relative, so two
        // calls lower it by 50 (y 300 becomes 275, then 250), and no method here moves it back up.
        m_sFly.setPosition(CGPoint.make(
                        m_sFly.getPosition().x, 
                        m_sFly.getPosition().y - 25));
        // Starts the new loop. Because the old loop was stopped above, the sprite alternates only
        // between the two attack frames.
        m_sFly.runAction(m_repeat);
    }
    
    /**
     * Chooses and starts the sprite's loop after a move: attack frames when m_iAttack is above
     * zero, otherwise base frames. The color and gender branching matches finishAttack, but the
     * sprite keeps its position and no win sprite is shown.
     */
    public void selectUserMoveFinished(Object sender) {
        // The running loop is stopped before m_repeat is overwritten below. Once the reference is
        // replaced, the old action can no longer be reached through it, and two loops would set
        // frames on the same sprite.
        if( m_repeat != null )
            m_sFly.stopAction(m_repeat);
            
        String strSprite1 = null, strSprite2 = null;
        // Zero and negative values both count as no attack, so only a positive m_iAttack gives the
        // attack art.
        if( m_iAttack > 0 ){
            if( color_ == 7 ){
                strSprite1 = "gamefly/gold_attack01.png";
                strSprite2 = "gamefly/gold_attack02.png";
            }else if( color_ == 8 ){
                strSprite1 = "gamefly/android_attack01.png";
                strSprite2 = "gamefly/android_attack02.png";
            }else if( color_ == 9 ){
                strSprite1 = "gamefly/smart_attack01.png";
                strSprite2 = "gamefly/smart_attack02.png";
            }else if( color_ == 11 ){
                strSprite1 = "gamefly/paris_attack01.png";
                strSprite2 = "gamefly/paris_attack02.png";
            }else if( color_ == 12 ){
                strSprite1 = "gamefly/cacao_attack01.png";
                strSprite2 = "gamefly/cacao_attack02.png";
            }else if( color_ == 13 ){
                strSprite1 = "gamefly/andre_attack01.png";
                strSprite2 = "gamefly/andre_attack02.png";
            }else if( gender_ == 0 ){
                if( color_ == 0 ){
                    strSprite1 = "gamefly/man_red_attack01.png";
                    strSprite2 = "gamefly/man_red_attack02.png";
                }else if( color_ == 1 ){
                    strSprite1 = "gamefly/man_orange_attack01.png";
                    strSprite2 = "gamefly/man_orange_attack02.png";
                }else if( color_ == 2 ){
                    strSprite1 = "gamefly/man_yellow_attack01.png";
                    strSprite2 = "gamefly/man_yellow_attack02.png";
                }else if( color_ == 3 ){
                    strSprite1 = "gamefly/man_green_attack01.png";
                    strSprite2 = "gamefly/man_green_attack02.png";
                }else if( color_ == 4 ){
                    strSprite1 = "gamefly/man_blue_attack01.png";
                    strSprite2 = "gamefly/man_blue_attack02.png";
                }else if( color_ == 5 ){
                    strSprite1 = "gamefly/man_navy_attack01.png";
                    strSprite2 = "gamefly/man_navy_attack02.png";
                }else if( color_ == 6 ){
                    strSprite1 = "gamefly/man_purple_attack01.png";
                    strSprite2 = "gamefly/man_purple_attack02.png";
                }else if( color_ == 10 ){
                    strSprite1 = "gamefly/man_gray_attack01.png";
                    strSprite2 = "gamefly/man_gray_attack02.png";
                }
            }else{
                if( color_ == 0 ){
                    strSprite1 = "gamefly/girl_red_attack01.png";
                    strSprite2 = "gamefly/girl_red_attack02.png";
                }else if( color_ == 1 ){
                    strSprite1 = "gamefly/girl_orange_attack01.png";
                    strSprite2 = "gamefly/girl_orange_attack02.png";
                }else if( color_ == 2 ){
                    strSprite1 = "gamefly/girl_yellow_attack01.png";
                    strSprite2 = "gamefly/girl_yellow_attack02.png";
                }else if( color_ == 3 ){
                    strSprite1 = "gamefly/girl_green_attack01.png";
                    strSprite2 = "gamefly/girl_green_attack02.png";
                }else if( color_ == 4 ){
                    strSprite1 = "gamefly/girl_blue_attack01.png";
                    strSprite2 = "gamefly/girl_blue_attack02.png";
                }else if( color_ == 5 ){
                    strSprite1 = "gamefly/girl_navy_attack01.png";
                    strSprite2 = "gamefly/girl_navy_attack02.png";
                }else if( color_ == 6 ){
                    strSprite1 = "gamefly/girl_purple_attack01.png";
                    strSprite2 = "gamefly/girl_purple_attack02.png";
                }else if( color_ == 10 ){
                    strSprite1 = "gamefly/girl_gray_attack01.png";
                    strSprite2 = "gamefly/girl_gray_attack02.png";
                }
            }
        }else{
            // Base frames for the non-attack case, chosen by the same color-first, then gender_
            // rules as the attack branch. Colors outside the listed values again leave both names
            // null.
            if( color_ == 7 ){
                strSprite1 = "gamefly/gold_base01.png";
                strSprite2 = "gamefly/gold_base02.png";
            }else if( color_ == 8 ){
                strSprite1 = "gamefly/android_base01.png";
                strSprite2 = "gamefly/android_base02.png";
            }else if( color_ == 9 ){
                strSprite1 = "gamefly/smart_base01.png";
                strSprite2 = "gamefly/smart_base02.png";
            }else if( color_ == 11 ){
                strSprite1 = "gamefly/paris_base01.png";
                strSprite2 = "gamefly/paris_base02.png";
            }else if( color_ == 12 ){
                strSprite1 = "gamefly/cacao_base01.png";
                strSprite2 = "gamefly/cacao_base02.png";
            }else if( color_ == 13 ){
                strSprite1 = "gamefly/andre_base01.png";
                strSprite2 = "gamefly/andre_base02.png";
            }else if( gender_ == 0 ){
                if( color_ == 0 ){
                    strSprite1 = "gamefly/man_red_base01.png";
                    strSprite2 = "gamefly/man_red_base02.png";
                }else if( color_ == 1 ){
                    strSprite1 = "gamefly/man_orange_base01.png";
                    strSprite2 = "gamefly/man_orange_base02.png";
                }else if( color_ == 2 ){
                    strSprite1 = "gamefly/man_yellow_base01.png";
                    strSprite2 = "gamefly/man_yellow_base02.png";
                }else if( color_ == 3 ){
                    strSprite1 = "gamefly/man_green_base01.png";
                    strSprite2 = "gamefly/man_green_base02.png";
                }else if( color_ == 4 ){
                    strSprite1 = "gamefly/man_blue_base01.png";
                    strSprite2 = "gamefly/man_blue_base02.png";
                }else if( color_ == 5 ){
                    strSprite1 = "gamefly/man_navy_base01.png";
                    strSprite2 = "gamefly/man_navy_base02.png";
                }else if( color_ == 6 ){
                    strSprite1 = "gamefly/man_purple_base01.png";
                    strSprite2 = "gamefly/man_purple_base02.png";
                }else if( color_ == 10 ){
                    strSprite1 = "gamefly/man_gray_base01.png";
                    strSprite2 = "gamefly/man_gray_base02.png";
                }
            }else{
                if( color_ == 0 ){
                    strSprite1 = "gamefly/girl_red_base01.png";
                    strSprite2 = "gamefly/girl_red_base02.png";
                }else if( color_ == 1 ){
                    strSprite1 = "gamefly/girl_orange_base01.png";
                    strSprite2 = "gamefly/girl_orange_base02.png";
                }else if( color_ == 2 ){
                    strSprite1 = "gamefly/girl_yellow_base01.png";
                    strSprite2 = "gamefly/girl_yellow_base02.png";
                }else if( color_ == 3 ){
                    strSprite1 = "gamefly/girl_green_base01.png";
                    strSprite2 = "gamefly/girl_green_base02.png";
                }else if( color_ == 4 ){
                    strSprite1 = "gamefly/girl_blue_base01.png";
                    strSprite2 = "gamefly/girl_blue_base02.png";
                }else if( color_ == 5 ){
                    strSprite1 = "gamefly/girl_navy_base01.png";
                    strSprite2 = "gamefly/girl_navy_base02.png";
                }else if( color_ == 6 ){
                    strSprite1 = "gamefly/girl_purple_base01.png";
                    strSprite2 = "gamefly/girl_purple_base02.png";
                }else if( color_ == 10 ){
                    strSprite1 = "gamefly/girl_gray_base01.png";
                    strSprite2 = "gamefly/girl_gray_base02.png";
                }
            }}

        // create the repeat-forever action
        CCAnimation dance = CCAnimation.animation("dance" + idx_, 0.3f);
        
        // The animation name is dance plus idx_, with the same 0.3-second frame delay, so the base
        // loop runs at the same speed as the attack loop.
        dance.addFrame(strSprite1);
        dance.addFrame(strSprite2);
        
        
        CCAnimate danceAction = CCAnimate.action(dance);
        // The loop is stored so that the next handler, or finishAttack, can stop it before
        // starting another.
        m_repeat = CCRepeatForever.action( danceAction );
    
        // Unlike finishAttack, this keeps the sprite's current position. Any earlier downward
        // shift from finishAttack therefore stays in place.
        m_sFly.runAction(m_repeat);
    }
    
    /**
     * Same flow as selectUserMoveFinished, except that the non-attack case uses leg frames instead
     * of base frames. A positive m_iAttack still takes priority and gives the attack frames.
     */
    public void selectUserLegFinished(Object sender) {
        // Stops the current loop so that the one built below replaces it rather than running
        // alongside it on the same sprite.
        if( m_repeat != null )
            m_sFly.stopAction(m_repeat);
            
            
        String strSprite1 = null, strSprite2 = null;
        if( m_iAttack > 0 ){
            if( color_ == 7 ){
                strSprite1 = "gamefly/gold_attack01.png";
                strSprite2 = "gamefly/gold_attack02.png";
            }else if( color_ == 8 ){
                strSprite1 = "gamefly/android_attack01.png";
                strSprite2 = "gamefly/android_attack02.png";
            }else if( color_ == 9 ){
                strSprite1 = "gamefly/smart_attack01.png";
                strSprite2 = "gamefly/smart_attack02.png";
            }else if( color_ == 11 ){
                strSprite1 = "gamefly/paris_attack01.png";
                strSprite2 = "gamefly/paris_attack02.png";
            }else if( color_ == 12 ){
                strSprite1 = "gamefly/cacao_attack01.png";
                strSprite2 = "gamefly/cacao_attack02.png";
            }else if( color_ == 13 ){
                strSprite1 = "gamefly/andre_attack01.png";
                strSprite2 = "gamefly/andre_attack02.png";
            }else if( gender_ == 0 ){
                if( color_ == 0 ){
                    strSprite1 = "gamefly/man_red_attack01.png";
                    strSprite2 = "gamefly/man_red_attack02.png";
                }else if( color_ == 1 ){
                    strSprite1 = "gamefly/man_orange_attack01.png";
                    strSprite2 = "gamefly/man_orange_attack02.png";
                }else if( color_ == 2 ){
                    strSprite1 = "gamefly/man_yellow_attack01.png";
                    strSprite2 = "gamefly/man_yellow_attack02.png";
                }else if( color_ == 3 ){
                    strSprite1 = "gamefly/man_green_attack01.png";
                    strSprite2 = "gamefly/man_green_attack02.png";
                }else if( color_ == 4 ){
                    strSprite1 = "gamefly/man_blue_attack01.png";
                    strSprite2 = "gamefly/man_blue_attack02.png";
                }else if( color_ == 5 ){
                    strSprite1 = "gamefly/man_navy_attack01.png";
                    strSprite2 = "gamefly/man_navy_attack02.png";
                }else if( color_ == 6 ){
                    strSprite1 = "gamefly/man_purple_attack01.png";
                    strSprite2 = "gamefly/man_purple_attack02.png";
                }else if( color_ == 10 ){
                    strSprite1 = "gamefly/man_gray_attack01.png";
                    strSprite2 = "gamefly/man_gray_attack02.png";
                }
            }else{
                if( color_ == 0 ){
                    strSprite1 = "gamefly/girl_red_attack01.png";
                    strSprite2 = "gamefly/girl_red_attack02.png";
                }else if( color_ == 1 ){
                    strSprite1 = "gamefly/girl_orange_attack01.png";
                    strSprite2 = "gamefly/girl_orange_attack02.png";
                }else if( color_ == 2 ){
                    strSprite1 = "gamefly/girl_yellow_attack01.png";
                    strSprite2 = "gamefly/girl_yellow_attack02.png";
                }else if( color_ == 3 ){
                    strSprite1 = "gamefly/girl_green_attack01.png";
                    strSprite2 = "gamefly/girl_green_attack02.png";
                }else if( color_ == 4 ){
                    strSprite1 = "gamefly/girl_blue_attack01.png";
                    strSprite2 = "gamefly/girl_blue_attack02.png";
                }else if( color_ == 5 ){
                    strSprite1 = "gamefly/girl_navy_attack01.png";
                    strSprite2 = "gamefly/girl_navy_attack02.png";
                }else if( color_ == 6 ){
                    strSprite1 = "gamefly/girl_purple_attack01.png";
                    strSprite2 = "gamefly/girl_purple_attack02.png";
                }else if( color_ == 10 ){
                    strSprite1 = "gamefly/girl_gray_attack01.png";
                    strSprite2 = "gamefly/girl_gray_attack02.png";
                }
            }
        }else{
            // Leg frames for each color, selected in the same color-first, then gender_ order as
            // the other tables.
            if( color_ == 7 ){
                strSprite1 = "gamefly/gold_leg01.png";
                strSprite2 = "gamefly/gold_leg02.png";
            }else if( color_ == 8 ){
                strSprite1 = "gamefly/android_leg01.png";
                strSprite2 = "gamefly/android_leg02.png";
            }else if( color_ == 9 ){
                strSprite1 = "gamefly/smart_leg01.png";
                strSprite2 = "gamefly/smart_leg02.png";
            }else if( color_ == 11 ){
                strSprite1 = "gamefly/paris_leg01.png";
                strSprite2 = "gamefly/paris_leg02.png";
            }else if( color_ == 12 ){
                strSprite1 = "gamefly/cacao_leg01.png";
                strSprite2 = "gamefly/cacao_leg02.png";
            }else if( color_ == 13 ){
                strSprite1 = "gamefly/andre_leg01.png";
                strSprite2 = "gamefly/andre_leg02.png";
            }else if( gender_ == 0 ){
                if( color_ == 0 ){
                    strSprite1 = "gamefly/man_red_leg01.png";
                    strSprite2 = "gamefly/man_red_leg02.png";
                }else if( color_ == 1 ){
                    strSprite1 = "gamefly/man_orange_leg01.png";
                    strSprite2 = "gamefly/man_orange_leg02.png";
                }else if( color_ == 2 ){
                    strSprite1 = "gamefly/man_yellow_leg01.png";
                    strSprite2 = "gamefly/man_yellow_leg02.png";
                }else if( color_ == 3 ){
                    strSprite1 = "gamefly/man_green_leg01.png";
                    strSprite2 = "gamefly/man_green_leg02.png";
                }else if( color_ == 4 ){
                    strSprite1 = "gamefly/man_blue_leg01.png";
                    strSprite2 = "gamefly/man_blue_leg02.png";
                }else if( color_ == 5 ){
                    strSprite1 = "gamefly/man_navy_leg01.png";
                    strSprite2 = "gamefly/man_navy_leg02.png";
                }else if( color_ == 6 ){
                    strSprite1 = "gamefly/man_purple_leg01.png";
                    strSprite2 = "gamefly/man_purple_leg02.png";
                }else if( color_ == 10 ){
                    strSprite1 = "gamefly/man_gray_leg01.png";
                    strSprite2 = "gamefly/man_gray_leg02.png";
                }
            }else{
                if( color_ == 0 ){
                    strSprite1 = "gamefly/girl_red_leg01.png";
                    strSprite2 = "gamefly/girl_red_leg02.png";
                }else if( color_ == 1 ){
                    strSprite1 = "gamefly/girl_orange_leg01.png";
                    strSprite2 = "gamefly/girl_orange_leg02.png";
                }else if( color_ == 2 ){
                    strSprite1 = "gamefly/girl_yellow_leg01.png";
                    strSprite2 = "gamefly/girl_yellow_leg02.png";
                }else if( color_ == 3 ){
                    strSprite1 = "gamefly/girl_green_leg01.png";
                    strSprite2 = "gamefly/girl_green_leg02.png";
                }else if( color_ == 4 ){
                    strSprite1 = "gamefly/girl_blue_leg01.png";
                    strSprite2 = "gamefly/girl_blue_leg02.png";
                }else if( color_ == 5 ){
                    strSprite1 = "gamefly/girl_navy_leg01.png";
                    strSprite2 = "gamefly/girl_navy_leg02.png";
                }else if( color_ == 6 ){
                    strSprite1 = "gamefly/girl_purple_leg01.png";
                    strSprite2 = "gamefly/girl_purple_leg02.png";
                }else if( color_ == 10 ){
                    strSprite1 = "gamefly/girl_gray_leg01.png";
                    strSprite2 = "gamefly/girl_gray_leg02.png";
                }
            }
        }

        // create the repeat-forever action
        CCAnimation dance = CCAnimation.animation("bothleg", 0.3f);
        // The animation is named bothleg for every player, without idx_, unlike the attack and
        // dance names, which include it.
        dance.addFrame(strSprite1);
        dance.addFrame(strSprite2);
    
        // Wrapped the same way as the other handlers: one pass of two frames, repeated without end
        // until stopped through m_repeat.
        CCAnimate danceAction = CCAnimate.action(dance);
        m_repeat = CCRepeatForever.action( danceAction );
        // Starts the loop on m_sFly. As in the other handlers, the sprite must already be set,
        // since it is used here without a null check.
        m_sFly.runAction(m_repeat);
    }
    
    /**
     * Appended to the attack and dance animation names, so idx_ 4 gives attack4 and dance4.
     */
    public int idx_;
    /**
     * Passed to showWinSprite after subtracting one, so a value of 1 maps to index 0.
     */
    public int enternum_;  
    /**
     * Selects the frame set. 7, 8, 9, 11, 12 and 13 pick their own art, while 0 to 6 and 10 also
     * depend on gender_.
     */
    public int color_;
    /**
     * Only zero versus nonzero matters: 0 gives man_ frames and anything else girl_ frames, and
     * only for colors 0 to 6 and 10.
     */
    public int gender_;
    public int sidelocation_;
    public String strName_;
    public int m_bReady_;
    /**
     * The character sprite that every animation method drives. It is assigned outside this class
     * and must be non-null before finishAttack or either select handler runs.
     */
    public CCSprite m_sFly;
    /**
     * The loop currently running on m_sFly, or null before the first animation. Each handler stops
     * it before storing a new one.
     */
    public CCRepeatForever m_repeat;
    public int m_nUserAns = Def.GAME_SELECT_NONE;
    /**
     * Gives finishAttack access to m_GameMain for the win sprite, so it must be set before that
     * call.
     */
    public SeldaFen app;
    /**
     * A positive value makes the move and leg handlers pick attack frames. Zero, the starting
     * value, or anything below picks base or leg frames. finishAttack does not read it.
     */
    public int m_iAttack;  
    /**
     * Win count taken from the constructor. Together with m_iTotalWin, it is written to the debug
     * log there.
     */
    public int m_iWinCount;  
    public int m_iTotalWin;
    public int m_iTotalLose;
}
