/*
 * Builds a scrolling credits screen: a background sprite, localized about-us paragraphs inside a
 * scroll view, a pulsing label that opens a web page, a mail button and a fixed back button. The
 * language branch is chosen by Global.languagePath ("jmenu" Japanese, "menu" English, anything
 * else Vietnamese). Menu items call linkToWeb, sendMail and backPress by name, so these must stay
 * public and take one Object. scene() wraps a fresh instance, and doTransition builds a transition
 * class by reflection to swap it in.
 */
package net.garlaria.help;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.comon.SpriteFactory;
import net.garlaria.data.CommonData;
import net.garlaria.director.Home;
import net.garlaria.director.TransitionScene;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.extensions.scroll.CCScrollView;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class Credits extends HelpBase
{
	/**
	 * Counts back taps so that only the first one starts the transition to Home; later taps only
	 * increment it.
	 */
	private int backPressCount = 0;
	/**
	 * Content height in design units, scaled by ratioY; the text is anchored 50 below it, at y
	 * 950.
	 */
	private int scrollViewH = 1000;

	CCScrollView scrollView;
	
	public Credits() {
		CommonData _commonData = new CommonData();
		spriteFactory.addSpriteFromCache(_commonData._helpBgSFName[0],Constant.ZORDER_0,Global.sHalfWidth, Global.sHalfHeight);

		scrollView = CCScrollView.view(CGSize.zero());
		// Width leaves 50 units, matching the 25,25 position set below; the view is shorter than
		// the 1000-unit content, which is what makes it scroll.
		scrollView.setContentSize(CGSize.make((Global.standardWidth - 50.f) * Global.ratioX, scrollViewH * Global.ratioY));
		scrollView.setViewSize(CGSize.make((Global.standardWidth - 50.f) * Global.ratioX, (Global.standardHeight - 120.f) *Global.ratioY));
		// vertical scrolling
		scrollView.direction = 2;
		// The minimum offset aligns the top of the content with the top of the view, so reading
		// starts at the title rather than the bottom.
		scrollView.setContentOffset(scrollView.minContainerOffset());
		scrollView.performedAnimatedScroll(500);
		scrollView.setPosition(25.f, 25.f);
		
		CCLabel name = CCLabel.makeLabel("Example Soft Inc.","",25);
		// The selector is looked up by name on this object, so renaming linkToWeb breaks the tap
		// silently.
		CCMenuItemLabel companyAddr = CCMenuItemLabel.item(name,this,"linkToWeb");	
		companyAddr.setColor(ccColor3B.ccORANGE);

		CCFadeIn fadeIn = CCFadeIn.action(0.3f);
		CCFadeOut fadeOut = fadeIn.reverse();
		// A 0.3 s fade-in followed by its reverse gives a 0.6 s blink, repeated forever.
		CCSequence _seq = CCSequence.actions(fadeIn, fadeOut);
		CCRepeatForever pulse = CCRepeatForever.action(_seq);

		companyAddr.runAction(pulse);

		companyAddr.setScaleX(Global.ratioX);
		companyAddr.setScaleY(Global.ratioY);
		// X is 1.5 × sHalfWidth × ratioX in every branch; only the Japanese layout lowers the
		// label to y 350, since its text runs more lines.
		if(Global.languagePath.equals("jmenu"))
			companyAddr.setPosition(CGPoint.make((Global.sHalfWidth+Global.sHalfWidth/2) * Global.ratioX ,350 * Global.ratioY));
		else if(Global.languagePath.equals("menu"))
			companyAddr.setPosition(CGPoint.make((Global.sHalfWidth+Global.sHalfWidth/2) * Global.ratioX ,400 * Global.ratioY));
		else
			companyAddr.setPosition(CGPoint.make((Global.sHalfWidth+Global.sHalfWidth/2) * Global.ratioX, 400 * Global.ratioY));

		// Alpha 0 makes this layer invisible; it only spans the full scroll content.
		CCColorLayer backgrounds = CCColorLayer.node(ccColor4B.ccc4(141, 191, 108, 0));
		backgrounds.setContentSize(scrollView.getContentSize());

		// HelpContent draws straight into scrollView at ZORDER_3, with 25-point body text and a
		// 40-point title.
		helpContent = new HelpContent("",25,ccColor3B.ccWHITE,scrollView,Constant.ZORDER_3);
		helpContent.setTitleFontSize(40);

		if(Global.languagePath.equals("jmenu"))
		{
			String[] creadts = new String[]{"ABOUT US", " ", "/tab", "Example GroupのメンバーであるExample Softは、"
				,"ソフトウェアアウトソーシ ング分野におけるベトナムのトップ企業"
				,"の一つです。"
				,"現在、ソフトウエアアプリケーションの開発・保守、ゲームアプリケ"
				,"ーション、モバイルアプ リケーション、ドメイン＆ホスティング、その他"
				,"のサービス等のソフトウエアサービスを提供 しています。教育程度"
				,"が高くて、ソフトウェア開発に関する経験が豊富なマネージャ層に"
				,"よっ て設立され、管理されていますので、数年経って、当社は約"
				,"200人のエンジニアを擁するほど速く成長していき、日本とヨーロッ"
				,"パの顧客を中心にサービスを提供しています。", " ", "/tab"
				,"私達モバイルアプリ開発を担当しているスマートチームは、ハノイ"
				,"工科大学や人文社会科学大 学を卒業し、優れたスキルのあり、技"
				,"術に関する知識が深くて経験のあるメンバーによって構成されまし"
				,"た。全員は、ベトナムトップ大学を卒業し、徳があり、モチベーショ"
				,"ンが高い人達 であり、慎重に選抜されました。私達のミッションは"
				,"最良技術、最良解決策、及び最良・最適の品質を顧客に提供"
				,"することです。"
				};
			// Each branch anchors its lines at x 50 in scroll content coordinates, just below the
			// content top.
			helpContent.addText(creadts, CGPoint.make(50.f, scrollViewH-50));
		}else if(Global.languagePath.equals("menu"))
		{
			String[] creadts = new String[]{"ABOUT US", " ", "/tab", "Example Soft Inc., a member of Example Group"
				,"Inc., is one of the leading software outsourcing provider in Viet"
				,"-nam, offering software services including software development"
				,"and maintenance, game, mobile application, domain-hosting and"
				,"many other services. Started and managed by intellectual elite"
				,"with high education and long experience in software development,"
				,"in just few years, we have developed rapidly with more than 200"
				,"engineers and have various clients from Japan, Europe." , " ", "/tab"
				,"Our SMART TEAM, being in charge of developing mobile appli"
				,"-cation, is a group of educated, certified,experienced with great"
				,"skills and in-depth technical knowledge. All new employees are"
				,"carefully recruited from qualified and highly motivated workforce"
				,"who graduated from top universities in Vietnam. Our mission is"
				,"bringing best technology, best solutions and maximum value to"
				,"customers"
				};
			helpContent.addText(creadts, CGPoint.make(50.f, scrollViewH-50));
		}
		else
		{
			String[] creadts = new String[]{"ABOUT US", " ", "/tab", "Example Soft Inc., thành viên của tập đoàn Example Group là một"
				,"trong những công ty phát triển phần mềm hàng đầu Việt Nam"
				,"chúng tôi cung cấp các gói dịch vụ như phát triển và bảo trì"
				,"phần mềm, game, ứng dụng di động, cung cấp tên miền và nhiều"
				,"dịch vụ khác. Được phát triển và lãnh đạo với những nhà quản"
				,"lý trình độ cao và nhiều kinh nghiệm trong lĩnh vực IT. Chỉ"
				,"trong vài năm, công ty đã phát triển với số lượng trên 200 kỹ"
				,"sư cùng nhiều khách hàng từ Nhật Bản và Châu Âu." , " ", "/tab"
				,"Đội SMART TEAM của chúng tôi, là nhóm phát triển ứng dụng"
				,",game trên nền tảng đi động. là những ký sư, cử nhân tốt nghiệp"
				,"từ những trường đại học có uy tín trong và ngoài nước. Tất cả"
				,"nhân viên mới đều được chọn lọc kỹ càng trong quá trình tuyển"
				,"dụng. Sứ mệnh của chúng tôi là đem lại công nghệ, giải pháp và"
				,"giá trị tốt nhất tới khách hàng"
				};
			helpContent.addText(creadts, CGPoint.make(50.f, scrollViewH-50));
		}
		
		// Items from this factory become children of scrollView and scroll with the text, unlike
		// those from the inherited spriteFactory.
		SpriteFactory scrollSpriteFactory = new SpriteFactory(scrollView, Global.ratioX, Global.ratioY);

		CCMenuItem sendMail = scrollSpriteFactory.addMenuItemFromCache(_commonData._sendMailSFName[0],_commonData._sendMailSFName[1], this, "sendMail", Global.sHalfWidth, 300.f);
		// 0.8 of the device ratio draws the mail button at 80 % of its scaled size.
		sendMail.setScaleX(Global.ratioX * 0.8F);
		sendMail.setScaleY(Global.ratioY * 0.8F);

		// Both items share one menu at 0,0, so their positions stay in scroll content coordinates.
		CCMenu scrollMenu = CCMenu.menu(sendMail, companyAddr);
		scrollMenu.setPosition(0, 0);

		scrollView.addChild(scrollMenu);
		scrollView.addChild(backgrounds);

		// Added through the layer's own factory, the back button stays put while the text scrolls.
		CCMenuItem backButton = spriteFactory.addMenuItemFromCache(_commonData._backItemSFName[0],_commonData._backItemSFName[1], this,"backPress", 71.f, 443.f);

		CCMenu menu = CCMenu.menu(backButton);
		menu.setPosition(CGPoint.ccp(0, 0));

		// The scroll view sits above the ZORDER_0 background and below the back menu at ZORDER_2.
		addChild(scrollView, Constant.ZORDER_1);
		addChild(menu, Constant.ZORDER_2);
	}

	public void linkToWeb(Object sender)
	{
		// Global.context must hold an Activity, otherwise this cast throws ClassCastException.
		Activity curContext = ((Activity)Global.context);
		Uri websiteAddress = Uri.parse("http://company.example/home/");
		// ACTION_VIEW with an http Uri lets the system pick a browser.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, websiteAddress);
		curContext.startActivity(browserIntent);
	}

	public void sendMail(Object sender)
	{		
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
		// ACTION_SEND with type text/plain, recipient and subject extras lets any mail-capable app
		// fill in the message.
		Intent send = new Intent(Intent.ACTION_SEND);
		String[] recipients = new String[]{
				"support@company.example", ""
		};
		send.putExtra(Intent.EXTRA_EMAIL, recipients);
		send.putExtra(Intent.EXTRA_SUBJECT, "Clients contacts from Ninja game");
		send.setType("text/plain");
		Activity curContext = (Activity)Global.context;
		// The chooser always asks which app to use, and the request code WAIT_SEND_EMAIL lets the
		// activity's result handler spot the return.
		curContext.startActivityForResult(Intent.createChooser(send, "Send mail..."), Constant.WAIT_SEND_EMAIL);
	}

	public void backPress(Object sender)
	{
		Global.media.playEffect(Constant.BUTTON_PRESS_SOUND); 
		// Repeated taps during the 0.5 s transition would otherwise start several Home
		// transitions.
		if (this.backPressCount == 0)
		{
			Home home = new Home();
			home.doTransition(0);   
		}
		this.backPressCount += 1;
	}

	public static CCScene scene()
	{
		// Each call builds a new Credits layer, so the constructor's layout runs again every time.
		CCScene scene = CCScene.node();

		Credits credits = new Credits();

		scene.addChild(credits);

		return scene;
	}
	
	public  void doTransition(Object tag) 
	{
		TransitionScene tran = new TransitionScene();
		// The returned class must have a public (float, CCScene) constructor, or
		// NoSuchMethodException is caught below.
		Class _curTransition = tran.makeTransition(34);
		CCScene nextScene = scene();
		tran.setTransitionDuration(0.5f);
		try
		{
			Constructor ctor = _curTransition.getConstructor(new Class[] { Float.TYPE, CCScene.class });
			// The duration passed in is the static TransitionScene.TRANSITION_DURATION, not a
			// literal.
			CCScene _target = (CCScene)ctor.newInstance(new Object[]{ Float.valueOf(TransitionScene.TRANSITION_DURATION),nextScene});

			CCDirector.sharedDirector().replaceScene(_target);
		}
		catch (SecurityException e)
		{
			// Every reflection failure is only printed, and the current scene stays on screen.
			e.printStackTrace();
		}
		catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
	}
}
