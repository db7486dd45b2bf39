/*
 * Holds image paths and their matching SFName strings as public String arrays, for loading frames,
 * clouds, menu buttons, help pages, game-state banners and stage backgrounds. A path array and its
 * SFName array pair by index, so both need the same length and order. Two-element button groups
 * put the plain image at index 0 and the _active image at index 1. The constructor reads
 * Global.languagePath and replaces several menu/ defaults with paths under that folder. An
 * instance must therefore be built after languagePath is set, and later changes to it do not reach
 * existing instances.
 */
package net.garlaria.data;

import net.garlaria.comon.Global;

public class CommonData {
	// loading
	public String[] loadingSFName = { "loading_1", "loading_2","loading_3", "loading_4" };

	// cloud
	public String[] cloudBg = { "menu/cloud_0.png" };
	public String[] cloudBgSFName = { "cloud_0" };
	/**
	 * Six frames paired by index with cloudSFName; adding a cloud means adding to both arrays at
	 * the same position.
	 */
	public String[] cloudName = { "menu/cloud_1.png","menu/cloud_2.png", "menu/cloud_3.png", "menu/cloud_4.png",		"menu/cloud_5.png", "menu/cloud_6.png" };
	public String[] cloudSFName = { "cloud_1", "cloud_2", "cloud_3", "cloud_4", "cloud_5", "cloud_6" };

	// home photo
	public String[] _startItemSFName = { "start", "start_active" };
	/**
	 * The constructor leaves the logo paths alone, so they stay under menu/ whatever the language
	 * folder.
	 */
	public String[] _logoItem = {"menu/logo.png","menu/logo_active.png"};
	public String[] _logoItemSFName = { "logo", "logo_active" };
	public String[] _helpItemSFName = { "help", "help_active" };
	/**
	 * The field initializer runs first and the constructor then overwrites _optionItem, so these
	 * menu/ paths never survive construction; the same holds for back, easy, normal, hard,
	 * sendMail, help images, game state and next level.
	 */
	public String[] _optionItem = { "menu/option.png", "menu/option_active.png" };
	public String[] _optionItemSFName = { "option", "option_active" };
	
	
	// subhome
	public String[] _backItem = { "menu/back.png", "menu/back_active.png" };
	public String[] _backItemSFName = { "back", "back_active" };
	
	public String[] _easyItem = { "menu/easy.png", "menu/easy_active.png" };
	public String[] _easyItemSFName = { "easy", "easy_active" };
	
	public String[] _normalItem = { "menu/normal.png", "menu/normal_active.png" };
	public String[] _normalItemSFName = { "normal", "normal_active" };
	
	public String[] _hardItem = { "menu/hard.png", "menu/hard_active.png" };
	public String[] _hardItemSFName = { "hard", "hard_active" };
	
	/**
	 * Replay, home, exit, resume and pause keep these menu/ paths because the constructor does not
	 * touch them.
	 */
	public String[] _replayItem = { "menu/replay.png", "menu/replay_active.png" };
	public String[] _replayItemSFName = { "replay", "replay_active" };
	
	public String[] _homeItem = { "menu/home.png", "menu/home_active.png" };
	public String[] _homeItemSFName = { "home", "home_active" };
	
	public String[] _exitItem = { "menu/exit.png", "menu/exit_active.png" };
	public String[] _exitItemSFName = { "exit", "exit_active" };
	
	public String[] _resumeItem = { "menu/resume.png", "menu/resume_active.png" };
	public String[] _resumeItemSFName = { "resume", "resume_active" };
	
	public String[] _pauseItem = { "menu/pause.png", "menu/pause_active.png" };
	public String[] _pauseItemSFName = { "pause", "pause_active" };
	
	
	/**
	 * Sound toggles have one image each, with no _active entry at index 1.
	 */
	public String[] _soundOnItem = { "menu/sound_on.png" };
	public String[] _soundOnItemSFName = { "sound_on" };
	
	public String[] _soundOffItem = { "menu/sound_off.png" };
	public String[] _soundOffItemSFName = { "sound_off" };

	
	// sendmail item
	public String[] _sendMailItem = {"menu/sendMail.png", "menu/sendMail_active.png"};
	public String[] _sendMailSFName = {"sendMail", "sendMail_active"};
	
	
	// help
	public String[] _helpImage = {"menu/control_help.png", "menu/bonus_help.png" };
	public String[] _helpImageSFName = {"control_help", "bonus_help"};


	/**
	 * Order is fixed: index 0 win, 1 game over, 2 mission complete, and the constructor's
	 * replacement keeps that order.
	 */
	public String[] _gameState = {"menu/you_win.png","menu/game_over.png", "menu/missionComplete.png"};
	public String[] _gameStateSFName = {"you_win", "game_over", "missionComplete"};
	
	public String[] _nextLevel = {"menu/nextLevel.png","menu/nextLevel_active.png"};
	public String[] _nextLevelSFName = {"nextLevel","nextLevel_active"};
	
	public String[] _homeBg = { "menu/home_bg.png" };
	public String[] _homeBGSFName = { "homeBg" };
	
	public String[] _helpBg = { "menu/help_bg.png" };
	public String[] _helpBgSFName = { "helpBg" };
	
	//house stage
	public String[] _houseStageBg = { "houseState/bg_2.png" };
	public String[] _houseStageBgSFName = { "houseStateBg" };
	
	//jungle stage
	public String[] _jungleStageBg = { "jungleState/bg.png" };
	public String[] _jungleStageBgSFName = { "jungleStateBg" };
	
	//castle stage
	public String[] _castleStageBg = { "castlState/bg_mountain.png" };
	public String[] _castleStageBgSFName = { "castlStateBg" };
	
	/**
	 * These three have no initializer and are set only in the constructor; they pair with
	 * loadingSFName, _startItemSFName and _helpItemSFName.
	 */
	public String[] loadName;
	public String[] _startItem;
	public String[] _helpItem;
	 public CommonData() {
		 // For a language folder P, loadName[0] becomes P + "/loading_1.png"; every array rebuilt
		 // below uses the same prefix.
		 String path =Global.languagePath;
		 loadName = new String [] {
				 path+"/loading_1.png", 
				 path+"/loading_2.png",
				 path+"/loading_3.png",
				 path+"/loading_4.png"
		 };
		 
		 _startItem = new String[]{
				 path+"/start.png",
				 path+"/start_active.png"
		 };
		 
		 _helpItem = new String[]{
				 path+"/help.png",
				 path+"/help_active.png"
		 };
				
		 _optionItem = new String[]{
				 path+"/option.png",
				 path+"/option_active.png"
		 };
		 
		 _backItem = new String[]{
				 path+"/back.png",
				 path+"/back_active.png"
		 };
		 
		 _easyItem = new String[]{
				 path+"/easy.png",
				 path+"/easy_active.png"
		 };
		
		 _normalItem = new String[]{
				 path+"/normal.png",
				 path+"/normal_active.png"
		 };
		 
		 _hardItem = new String[]{
				 path+"/hard.png",
				 path+"/hard_active.png"
		 };
		 
		 // sendMail
		 	_sendMailItem = new String [] {
				 path+"/sendMail.png",
				 path+"/sendMail_active.png"
		 };
			
		 
		 
		 _helpImage = new String[]{
				 path+"/control_help.png",
				 path+"/bonus_help.png"
		 };
		 
		 
		 _gameState = new String[]{
				 path+"/you_win.png",
				 path+"/game_over.png",
				 path+"/missionComplete.png"
		 };
		 
		 _nextLevel = new String[]{
				 path+"/nextLevel.png",
				 path+"/nextLevel_active.png"
		 };
	 }
}
