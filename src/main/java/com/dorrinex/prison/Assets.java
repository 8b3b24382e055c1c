/*
 * Keeps the game's internal asset paths as string constants and queues or releases them in one
 * shared static AssetManager. The assets are grouped by screen: a base set (generated fonts, intro
 * image, main theme, icon and background atlases, language flags), the level-select set, and one
 * load/unload pair for each of chapters 1 to 6. Load methods only queue work; the manager has to
 * be updated or finished before callers fetch an asset with manager.get and the same key string.
 * The manager counts references by name, so each load of a name must be matched by one unload
 * before that asset is freed.
 */
package com.dorrinex.prison;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

/**
 * Пути к ресурсам игры и их загрузка/выгрузка через общий AssetManager
 */
public class Assets {
	/**
	 * The single manager used by every method here and by any caller that fetches assets. It is
	 * built at class initialization with the library's default internal-file resolver, so each
	 * plain path below is read relative to the internal assets root. As a static final field it
	 * lasts for the whole process and cannot be replaced after Dispose.
	 */
	public static final AssetManager manager = new AssetManager();
	/**
	 * Glyph set given to every FreeType font in Load: only these characters are rasterized into
	 * the generated BitmapFont, so text with a character not listed here has no glyph to draw. It
	 * holds lower- and upper-case Cyrillic and Latin letters, digits and ASCII punctuation.
	 * Editing it changes all eight fonts at once.
	 */
	public static final String fontchars ="абвгдеёжзийклмнопрстуфхцчшщъыьэюяabcdefghijklmnopqrstuvwxyzАБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;:,{}\"?`'<>";
	
	public static final String fon="intro.jpg"; // Заставка
	
	/**
	 * Holds the same string as the literal that Load and Unload pass for the background atlas. The
	 * manager keys assets by path string, so both spellings address one entry and must stay
	 * identical if either is changed.
	 */
	public static final String efectAtlas="fonPack/fon.pack";
	/**
	 * ftp, fonpl, zonf, zagf, bto and bto1 are queued only by LoadLevelSelect.
	 */
	public static final String ftp="ftp.png";
	/**
	 * df, df1 and dfd belong to the base set that Load queues and Unload releases.
	 */
	public static final String df="img/dpf.png";
	public static final String df1="img/dpf1.png";
	public static final String dfd="img/dp.png";
	//кнопки меню выбора уровней
	public static final String lvl1="lvl1.png"; // Файл тектура для кнопки первый уровень
	public static final String lvl11="lvl11.png"; // Файл тектура для кнопки первый уровень selected
	public static final String lvl2="lvl2.png"; // Файл тектура для кнопки второй уровень
	public static final String lvl22="lvl22.png"; // Файл тектура для кнопки второй уровень selected
	public static final String lvl3="lvl3.png"; // Файл тектура для кнопки третий уровень
	public static final String lvl33="lvl33.png"; // Файл тектура для кнопки третий уровень selected
	public static final String lvl4="lvl4.png"; // Файл тектура для кнопки четвертый уровень
	public static final String lvl44="lvl44.png"; // Файл тектура для кнопки четвертый уровень selected
	public static final String lvl5="lvl5.png"; // Файл тектура для кнопки пятого уровень
	public static final String lvl55="lvl55.png"; // Файл тектура для кнопки пятого уровень selected
	public static final String lvl6="lvl6.png"; // Файл тектура для кнопки шестого уровень
	public static final String lvl66="lvl66.png"; // Файл тектура для кнопки шестого уровень selected
	public static final String zagf="zagf.png"; // файл текстуры заголовка меню выбора уровней
	/**
	 * forma and the twelve lvl paths are queued by LoadLevelSelect.
	 */
	public static final String forma="forma.png";
	public static final String dnev="img/dnev.png"; // файл дневника
	/**
	 * list is one of the shared textures that every LoadChapterN queues and every UnLoadChapterN
	 * releases.
	 */
	public static final String list="img/list.png";
	
	//кнопки главного меню
	public static final String zonf="zonf.png";
	
	public static final String bb1="bb1.png"; // Файл текстуры для кнопки назад
	public static final String bb2="bb2.png"; // Файл текстуры для кнопки назад
	public static final String play="play.png"; // Файл текстуры для кнопки Играть
	public static final String play1="play1.png"; // Файл текстуры для кнопки Играть
	public static final String fonpl="fonpl.png";
	public static final String set="set.png"; // Файл текстуры для кнопки Настроики
	public static final String set1="set1.png"; // Файл текстуры для кнопки Настроики
	//кнопка выбора языка
	public static final String ru="ru.png"; // Файл текстуры для кнопки выбора языка RU
	public static final String ru1="ru1.png"; // Файл текстуры для кнопки выбора языка RU
	public static final String gb="gb.png"; // Файл текстуры для кнопки выбора языка GB
	public static final String gb1="gb1.png"; // Файл текстуры для кнопки выбора языка GB
	//Дом
	public static final String home="home.png"; // Файл текстуры для кнопки Дом
	public static final String home1="home1.png"; // Файл текстуры для кнопки Дом
	
	/**
	 * pipka and kranfon are queued only by LoadChapter2 and LoadChapter6, and released by the
	 * matching unload methods.
	 */
	public static final String pipka="img/zag.png";
	public static final String kranfon = "img/plitka.png";
	
	/**
	 * perem and perem1 are used only by chapter 5.
	 */
	public static final String perem="img/perm.png";
	public static final String perem1="img/perm1.png";
	
	/**
	 * roomVhod, the three roomDush atlases and roomPost are chapter 2 assets. The three animroom
	 * atlases below them are loaded by chapter 1.
	 */
	public static final String roomVhod="animation/roomVhod.pack";
	public static final String roomDush1="animation/roomDush1.pack";
	public static final String roomDush2="animation/roomDush2.pack";
	public static final String roomDush3="animation/roomDush3.pack";
	public static final String roomPost="animation/roomPost.pack";
	public static final String animroomzam1="animation/animRomZam1.pack";
	public static final String animroomLazar="animation/lazarAtlas.pack";
	public static final String animroomOhrana="animation/animOhranaRoom.pack";
	
	/**
	 * itemLvl1 is queued by all six chapter loaders. itemLvl2 is queued only by chapters 2 and 6,
	 * on top of itemLvl1.
	 */
	public static final String itemLvl1="img/itemLvl1.pack";
	public static final String itemLvl2="img/itemsLvl2.pack"; 
	/**
	 * simbolAtl is used by chapters 3 and 5, orlovaAtlas by 5 and 6, and canalAtlas by 6.
	 * barmenAtlas and ohranAtlas are in the common block of every chapter.
	 */
	public static final String simbolAtl="img/simbolAtl.pack";
	public static final String orlovaAtlas="animation/orlovaAnim.pack";
	public static final String ohranAtlas="animation/ohranAtlas.pack";
	public static final String canalAtlas="animation/canalAtlas.pack";
	public static final String barmenAtlas="animation/animBarmen.pack";
	public static final String interfAtlas="img/icon.pack"; // иконки интерфейса
	/**
	 * inventBg and interf are in the common block that each chapter loader repeats.
	 */
	public static final String inventBg="invent.png";
	public static final String interf="img/interfeis.png";
	
	/**
	 * fhim is used by chapters 3 and 4, fzsim by chapters 3 and 5, and simv, mon and pash only by
	 * chapter 3.
	 */
	public static final String fhim="img/fhim.png";
	public static final String simv="img/simv.png";
	public static final String fzsim="img/fzsim.png";
	public static final String mon="img/mon.png";
	public static final String bto="bto.png";
	public static final String bto1="bto1.png";
	/**
	 * monst is queued only by chapter 6.
	 */
	public static final String monst="img/monst.png";
	public static final String pash="img/pash.png";
	
	/**
	 * zaen1 is queued only by chapter 5.
	 */
	public static final String zaen1="img/zaen1.png";
	
	//Провода
	public static final String provodAtl="img/provodAtlas.pack";
	/**
	 * felec is queued only by chapter 5.
	 */
	public static final String felec="img/felec.png";
	
	/**
	 * cib and s1 to s4 are chapter 4 textures.
	 */
	public static final String cib="img/cib.png";
	public static final String s1="img/s1.png";
	public static final String s2="img/s2.png";
	public static final String s3="img/s3.png";
	public static final String s4="img/s4.png";
	
	/**
	 * cvetprov is queued only by chapter 1.
	 */
	public static final String cvetprov="img/cvet.png";
	/**
	 * korAn, posAn and nachAn are the chapter 4 animation atlases.
	 */
	public static final String korAn="animation/korAn.pack";
	public static final String posAn="animation/posAn.pack";
	public static final String nachAn="animation/nachAn.pack";
	
	/**
	 * Every muz path is loaded as Sound except mainTem, which is Music. The manager throws if a
	 * name it already knows is queued with a different type, so each path must keep its type
	 * everywhere. Every chapter loader queues all of these sounds except four groups: unitaz
	 * (chapter 1 only), kran and par (chapters 2 to 6), and bub (chapters 3 to 6). clic is queued
	 * only by Load.
	 */
	public static final String kran="muz/kran.mp3";
	public static final String unitaz="muz/unitaz.mp3"; // звук смыва
	//Дверь
	public static final String close="muz/close.mp3"; // звук закрывания двери
	public static final String doorop="muz/doorop.mp3"; // звук открывания двери
	/**
	 * stecl, bom, doropen, stukZomb and hlup are in the sound list of all six chapters.
	 */
	public static final String stecl="muz/stecl.mp3";
	public static final String open="muz/open.mp3";
	//общие 
	public static final String shag="muz/shag.mp3"; // звук шагов
	public static final String error="muz/error.mp3"; // звук ошибки
	public static final String rust="muz/rust.mp3";
	public static final String clic="muz/clic.mp3"; // звук касания
	public static final String scream="muz/scream.mp3";
	public static final String signal="muz/signal.mp3";
	public static final String rezat="muz/rezat.mp3";
	public static final String mainTem="muz/EscapeFromPrison.mp3"; // Основная тема игры
	public static final String bom="muz/bom.mp3";
	/**
	 * stolov is a chapter 3 background placed among the sound paths. LoadChapter3 loads it as a
	 * Texture.
	 */
	public static final String stolov="levels/c3/stolov.jpg";
	/**
	 * pechat is queued by LoadLevelSelect and by every chapter loader. While level select and a
	 * chapter are loaded together, the one Sound holds two references.
	 */
	public static final String pechat="muz/pechat.mp3";
	public static final String par="muz/par.mp3";
	public static final String stuk="muz/stuk.mp3";
	public static final String stukZomb="muz/stukZomb.mp3"; 
	public static final String bub="muz/bub.mp3";
	public static final String doropen="muz/doropen.mp3";
	public static final String hlup="muz/hlup.mp3";
	
	//Уровень 1
	public static final String c1Camera="levels/c1/kamera.jpg";
	public static final String c1Camera2="levels/c1/kamera1.jpg";
	public static final String c1Camera3="levels/c1/kamera2.jpg";
	public static final String c1Koridor="levels/c1/koridor.jpg";
	public static final String c1Lazar="levels/c1/lazar.jpg";
	public static final String c1Secur="levels/c1/secur.jpg";
	/**
	 * mon ends in .png and monit ends in .jpg, so the manager treats them as two different assets.
	 * monit is in every chapter's common block, while mon belongs to chapter 3.
	 */
	public static final String monit="img/mon.jpg";
	/**
	 * zamfon, zamokfon and signalfon are part of the common block of every chapter.
	 */
	public static final String zamfon="img/fonzam.png";
	public static final String zamokfon="img/zam.png";
	public static final String signalfon="img/signl.png";
	//Уровень 2
	public static final String vhod="levels/c2/vhod.jpg";
	public static final String vrcam="levels/c2/vrCam.jpg";
	public static final String post="levels/c2/post.jpg";
	public static final String dus1="levels/c2/dus1.jpg";
	public static final String dus2="levels/c2/dus2.jpg";
	public static final String dus3="levels/c2/dus3.jpg";
	//Уровень 3
	public static final String korid="levels/c3/korid.jpg";
	public static final String koridL2="levels/c4/korid.jpg";
	public static final String koridL5="levels/c5/korid.jpg";
	public static final String kuhn="levels/c3/kuhn.jpg";
	public static final String prach="levels/c3/prach.jpg";
	public static final String sushilca="levels/c3/sushilca.jpg";
	public static final String umivalnik="levels/c3/umivalnik.jpg";
	//Уровень 4
	public static final String nact="levels/c4/nact.jpg";
	public static final String postoh="levels/c4/postoh.jpg";
	public static final String priem="levels/c4/priem.jpg";
	public static final String bibl1="levels/c4/bibl1.jpg";
	public static final String bibl2="levels/c4/bibl2.jpg";
	//Уровень 5
	public static final String karc ="levels/c5/karc.jpg";
	public static final String podv="levels/c5/podv.jpg";
	//Уровень 6
	public static final String sl1 ="levels/c6/1.jpg";
	public static final String sl2 ="levels/c6/2.jpg";
	public static final String sl3 ="levels/c6/3.jpg";
	public static final String sl4 ="levels/c6/4.jpg";
	public static final String sl5 ="levels/c6/5.jpg";
	public static final String sl6 ="levels/c6/6.jpg";
	public static final String sl7 ="levels/c6/7.jpg";
	public static final String sl8 ="levels/c6/8.jpg";
	public static final String sl9 ="levels/c6/9.jpg";
	public static final String en1 ="levels/c6/en1.jpg";
	public static final String en2 ="levels/c6/en2.jpg";
	/**
	 * map is queued only by chapter 6.
	 */
	public static final String map="img/map.png";
	
	//Конец игры
	public static final String fonEnd="img/endf.png";
	/**
	 * svabr is queued by LoadChapter1.
	 */
	public static final String svabr="img/shvab.png";
	
	/**
	 * zag1 to zag4 are chapter 5 textures.
	 */
	public static final String zag1="img/zag1.png";
	public static final String zag2="img/zag2.png";
	public static final String zag3="img/zag3.png";
	public static final String zag4="img/zag4.png";
	/**
	 * sinna and sibl are chapter 4 textures.
	 */
	public static final String sinna="img/sinna.png";
	public static final String sibl="img/sibl.png";
	
	/**
	 * himAtlas is used by chapters 3 and 4. atlKor, atlPod and zamPod are chapter 5 atlases.
	 */
	public static final String himAtlas="img/himAtlas.pack";
	public static final String atlKor="animation/atlKor.pack";
	public static final String atlPod="animation/atlPod.pack";
	public static final String zamPod="img/zamPod.pack";
	
	/**
	 * zaq1 to zaq3 are chapter 6 textures.
	 */
	public static final String zaq1="img/zaq1.png";
	public static final String zaq2="img/zaq2.png";
	public static final String zaq3="img/zaq3.png";
	
	/**
	 * animKor, animStolov and animSuh are the chapter 3 animation atlases.
	 */
	public static final String animKor="animation/animKor.pack";
	public static final String animStolov="animation/animStolov.pack";
	public static final String animSuh="animation/animSuh.pack";

	/**
	 * Queues the base set: eight generated fonts, the main theme, the icon and background atlases,
	 * the intro and df textures, the home and language-flag buttons and the click sound. Nothing
	 * is read from disk here. Fonts are registered under short keys such as "my44.ttf", not under
	 * their source paths, and callers must use those keys with manager.get. Unload must only
	 * follow this method.
	 */
	public static void Load(){
		//************** komp, 30 ********************
		FileHandleResolver komp = new InternalFileHandleResolver();
		// The FreeType font loader builds each BitmapFont from a FreeTypeFontGenerator, which it
		// asks the manager for as a dependency. A loader for the generator type must therefore be
		// registered before the first font is queued.
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(komp));
		// Registering under the .ttf suffix sends every BitmapFont name ending in .ttf to the
		// FreeType loader, while other BitmapFont names keep the default loader. That is why every
		// font key below ends in .ttf.
		manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(komp));
		FreetypeFontLoader.FreeTypeFontLoaderParameter komptr = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		// fontFileName is the real file the glyphs come from; the name passed to load is only the
		// lookup key. For example, key komp.ttf yields fonts/komp.ttf rendered at 30 px.
		komptr.fontFileName = "fonts/komp.ttf";
		komptr.fontParameters.size = 30;
		komptr.fontParameters.borderColor = Color.FOREST;
		// Without this, the generator's default character set would be used, and that set has no
		// Cyrillic letters.
		komptr.fontParameters.characters = fontchars;
		// Queues the font under key komp.ttf. Because the key is not a real path, callers must
		// request exactly this string.
		manager.load("komp.ttf", BitmapFont.class,komptr);
		// Printed when the font is queued, not when it has been generated.
		System.out.println("Load komp.ttf");
//*********************************************** Основной пользовательский шрифт-30
		FileHandleResolver mylol = new InternalFileHandleResolver();
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(mylol));
		manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(mylol));
		FreetypeFontLoader.FreeTypeFontLoaderParameter mainetr = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		mainetr.fontFileName = "fonts/osnov.ttf";
		mainetr.fontParameters.size = 30;
		mainetr.fontParameters.borderColor = Color.FOREST;
		mainetr.fontParameters.characters = fontchars;
		// osnov.ttf and gray.ttf are built from the same file at the same 30 px size and differ
		// only in border colour. Because their keys differ, the manager generates and keeps two
		// separate BitmapFonts.
		manager.load("osnov.ttf", BitmapFont.class,mainetr);
		System.out.println("osnov.ttf");
		
		//************** Основной пользовательский шрифт-40 ********************
		FileHandleResolver osnov = new InternalFileHandleResolver();
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(osnov));
		manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(osnov));
		FreetypeFontLoader.FreeTypeFontLoaderParameter mainPar = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		mainPar.fontFileName = "fonts/osnov.ttf";
		// The same source file as osnov.ttf, but at 40 px, stored under key osn.ttf.
		mainPar.fontParameters.size =40;
		mainPar.fontParameters.borderColor = Color.FOREST;
		mainPar.fontParameters.characters = fontchars;
		manager.load("osn.ttf", BitmapFont.class,mainPar);
		System.out.println("osn.ttf");
	
	
	
//******************** серый цвет шрифт ******************
		FileHandleResolver gray = new InternalFileHandleResolver();
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(gray));
		manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(gray));
		FreetypeFontLoader.FreeTypeFontLoaderParameter grayPar = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		grayPar.fontFileName = "fonts/osnov.ttf";
		grayPar.fontParameters.size =30;
		// The dark grey border is the only setting that differs from osnov.ttf.
		grayPar.fontParameters.borderColor = Color.DARK_GRAY;
		grayPar.fontParameters.characters = fontchars;
		manager.load("gray.ttf", BitmapFont.class,grayPar);
		System.out.println("gray.ttf");
//******************** Основной пользовательский шрифт-16 ******************
		FileHandleResolver main = new InternalFileHandleResolver();
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(main));
		manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(main));
		FreetypeFontLoader.FreeTypeFontLoaderParameter myPar = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		myPar.fontFileName = "fonts/osnov.ttf";
		myPar.fontParameters.size =16;
		myPar.fontParameters.borderColor = Color.FOREST;
		myPar.fontParameters.characters = fontchars;
		// The keys do not encode size: my4.ttf is 16 px, my44.ttf is 20 px, my66.ttf is 15 px and
		// my77.ttf is 70 px.
		manager.load("my4.ttf", BitmapFont.class,myPar);
		System.out.println("my4.ttf");
//******************** Основной пользовательский шрифт-20 ******************
		FileHandleResolver my1 = new InternalFileHandleResolver();
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(my1));
		manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(my1));
		FreetypeFontLoader.FreeTypeFontLoaderParameter myPar1 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		myPar1.fontFileName = "fonts/osnov.ttf";
		myPar1.fontParameters.size =20;
		myPar1.fontParameters.borderColor = Color.FOREST;
		myPar1.fontParameters.characters = fontchars;
		manager.load("my44.ttf", BitmapFont.class,myPar1);
		System.out.println("my44.ttf");
//******************* Основной пользовательский шрифт-15 ************************
		FileHandleResolver my2 = new InternalFileHandleResolver();
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(my2));
		manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(my2));
		FreetypeFontLoader.FreeTypeFontLoaderParameter myPar2 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		myPar2.fontFileName = "fonts/osnov.ttf";
		myPar2.fontParameters.size =15;
		myPar2.fontParameters.borderColor = Color.FOREST;
		myPar2.fontParameters.characters = fontchars;
		manager.load("my66.ttf", BitmapFont.class,myPar2);
		System.out.println("my66.ttf");
	
		//******************* komp, 70 ************************
		FileHandleResolver my3 = new InternalFileHandleResolver();
		manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(my3));
		manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(my3));
		FreetypeFontLoader.FreeTypeFontLoaderParameter myPar3 = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		// my77.ttf is the only font with a black border and the largest one. It is built from
		// komp.ttf, not osnov.ttf.
		myPar3.fontFileName = "fonts/komp.ttf";
		myPar3.fontParameters.size =70;
		myPar3.fontParameters.borderColor = Color.BLACK;
		myPar3.fontParameters.characters = fontchars;
		manager.load("my77.ttf", BitmapFont.class,myPar3);
		System.out.println("my77.ttf");
		
		// Music streams from its file while playing, instead of being decoded into memory like the
		// Sound assets.
		manager.load(mainTem,Music.class);// Музыка главного меню
			manager.load(interfAtlas,TextureAtlas.class);
			// Queuing a TextureAtlas also pulls in its page images as dependencies. The manager
			// loads and releases them together with the atlas.
			manager.load("fonPack/fon.pack",TextureAtlas.class);
			manager.load(fon, Texture.class );
			manager.load(df, Texture.class);
			manager.load(df1, Texture.class);
			manager.load(dfd, Texture.class);
			
			// home and home1 are queued again by LoadLevelSelect. Each extra load adds a
			// reference, so the textures stay in memory until an equal number of unloads has run.
			manager.load(home,Texture.class);
			manager.load(home1,Texture.class);
			// clic is the only Sound in the base set.
			manager.load(clic, Sound.class);
			//Флаг языка
			manager.load(ru,Texture.class);
			manager.load(ru1,Texture.class);
			manager.load(gb,Texture.class);
			manager.load(gb1,Texture.class);
		}
		
		
		/**
		 * Releases one reference for each base asset that Load queued. AssetManager.unload throws
		 * for a name that is neither loaded nor queued, so this must follow Load. A name that is
		 * still queued is simply dropped from the queue.
		 */
		public static void Unload(){
			manager.unload(mainTem); // Музыка главного меню
			manager.unload(interfAtlas);
			manager.unload("fonPack/fon.pack");
			manager.unload(fon);
			manager.unload(df);
			manager.unload(df1);
			manager.unload(dfd);
			manager.unload(home);
			manager.unload(home1);
			// Fonts are unloaded by the same short keys used in Load, not by the paths in fonts/.
			manager.unload("my66.ttf");
			manager.unload("my44.ttf");
			manager.unload("my4.ttf");
			manager.unload("gray.ttf"); //серый
			manager.unload("osn.ttf");
			manager.unload("osnov.ttf");
			manager.unload("komp.ttf");
			manager.unload(clic);
			manager.unload(ru);
			manager.unload(ru1);
			manager.unload(gb);
			manager.unload(gb1);
		}
		
		/**
		 * Queues the level-select textures and the pechat sound. A name that is already loaded
		 * gains another reference rather than a second copy.
		 */
		public static void LoadLevelSelect(){
			manager.load(lvl1,Texture.class); // Кнопка Первый уровень
			manager.load(lvl11,Texture.class); 
			manager.load(lvl2,Texture.class); 
			manager.load(lvl22,Texture.class); 
			manager.load(lvl3,Texture.class); 
			manager.load(lvl33,Texture.class); 
			manager.load(lvl4,Texture.class);  
			manager.load(lvl44,Texture.class); 
			manager.load(lvl5,Texture.class);
			manager.load(lvl55,Texture.class); 
			manager.load(lvl6,Texture.class); 
			manager.load(lvl66,Texture.class);
			manager.load(forma,Texture.class);
			manager.load(set,Texture.class); 
			manager.load(set1,Texture.class);
			// home and home1 are already held by Load, so after this call each has two references.
			manager.load(home,Texture.class); 
			manager.load(home1,Texture.class); 
			manager.load(bb1,Texture.class); 
			manager.load(bb2,Texture.class); 
			manager.load(play,Texture.class);
			manager.load(play1,Texture.class);
			manager.load(zonf,Texture.class);
			manager.load(fonpl,Texture.class);
			manager.load(zagf,Texture.class);
			manager.load(ftp,Texture.class);
			manager.load(bto,Texture.class);
			manager.load(bto1,Texture.class);
			// pechat is queued here and again by every chapter loader.
			manager.load(pechat,Sound.class);
		}
		
		/**
		 * Each call drops one reference from each texture listed here. A texture is freed once its
		 * count reaches zero.
		 */
		public static void UnLoadLevelSelct(){
		manager.unload(lvl1);
		manager.unload(lvl11);
		manager.unload(lvl2);
		manager.unload(lvl22);
		manager.unload(forma);
		manager.unload(set);
		manager.unload(set1);
		manager.unload(bb1);
		manager.unload(bb2);
		}
		
		/**
		 * Queues chapter 1 in three parts. First comes the common block that every chapter loader
		 * repeats: inventBg, itemLvl1, interf, fonEnd, barmenAtlas, ohranAtlas, provodAtl, monit,
		 * zamfon, zamokfon, signalfon and list. Then come the chapter's backgrounds and room
		 * atlases, then its sounds. It is the only chapter that queues unitaz, and it queues no
		 * kran, par or bub.
		 */
		public static void LoadChapter1(){
			manager.load(inventBg,Texture.class);
			manager.load(itemLvl1,TextureAtlas.class);
			manager.load(interf,Texture.class);
			manager.load(fonEnd, Texture.class );
			manager.load(barmenAtlas,TextureAtlas.class);
			manager.load(ohranAtlas,TextureAtlas.class);
			manager.load(provodAtl,TextureAtlas.class);
			
			// The six chapter 1 backgrounds, loaded as plain textures.
			manager.load(c1Camera,Texture.class);
			manager.load(c1Camera2,Texture.class);
			manager.load(c1Camera3,Texture.class);
			manager.load(c1Koridor,Texture.class);
			manager.load(c1Lazar,Texture.class);
			manager.load(c1Secur,Texture.class);
			
			manager.load(monit, Texture.class);
			manager.load(zamfon, Texture.class);
			manager.load(zamokfon, Texture.class);
			manager.load(signalfon, Texture.class);
			manager.load(list, Texture.class);
			manager.load(cvetprov, Texture.class);
			manager.load(svabr, Texture.class);
			
			manager.load(animroomzam1, TextureAtlas.class);
			manager.load(animroomOhrana, TextureAtlas.class);
			manager.load(animroomLazar, TextureAtlas.class);
			// Adds a reference to pechat on top of any reference still held from LoadLevelSelect.
			manager.load(pechat,Sound.class);
			
			//************** Музыка и звуки уровня ********************
			manager.load(close,Sound.class);
			manager.load(doorop,Sound.class);
			manager.load(error,Sound.class);
			manager.load(open,Sound.class);
			manager.load(rezat,Sound.class);
			manager.load(rust,Sound.class);
			manager.load(scream,Sound.class);
			manager.load(shag,Sound.class);
			manager.load(signal,Sound.class);
			manager.load(stuk,Sound.class);
			manager.load(unitaz,Sound.class);
			manager.load(stecl,Sound.class);
			manager.load(bom,Sound.class);
			manager.load(doropen,Sound.class);
			manager.load(stukZomb,Sound.class);
			manager.load(hlup,Sound.class);
			
		}
		
		/**
		 * Releases one reference for each chapter 1 asset listed. It must follow LoadChapter1,
		 * because the manager throws when unloading a name it does not hold. The order of the
		 * calls does not matter, since each call acts only on its own name.
		 */
		public static void UnLoadChapter1(){
			manager.unload(c1Camera);
			manager.unload(c1Camera2);
			manager.unload(c1Camera3);
			manager.unload(c1Secur);
			manager.unload(c1Koridor);
			manager.unload(c1Lazar);
			manager.unload(monit);
			
			manager.unload(interf);
			manager.unload(fonEnd);
			manager.unload(itemLvl1);
			manager.unload(barmenAtlas);
			manager.unload(ohranAtlas);
			manager.unload(inventBg);
			manager.unload(zamfon);
			manager.unload(animroomzam1);
			manager.unload(provodAtl);
			manager.unload(animroomOhrana);
			manager.unload(zamokfon);
			manager.unload(signalfon);
			manager.unload(list);
			manager.unload(cvetprov);
			manager.unload(animroomLazar);
			
			//************** Музыка и звуки уровня ********************
			manager.unload(pechat);
			manager.unload(close);
			manager.unload(doorop);
			manager.unload(error);
			manager.unload(open);
			manager.unload(rezat);
			manager.unload(rust);
			manager.unload(scream);
			manager.unload(shag);
			manager.unload(signal);
			manager.unload(stuk);
			manager.unload(unitaz);
			manager.unload(stecl);
			manager.unload(bom);
			manager.unload(doropen);
			manager.unload(stukZomb);
			manager.unload(hlup);
			
		}
		
		/**
		 * Queues chapter 2: the common block, then the vhod, vrcam, post and dus1 to dus3
		 * backgrounds, the pipka and kranfon textures, five room atlases, itemLvl2 and a sound
		 * list. The sound list adds kran and par and has no unitaz or bub.
		 */
		public static void LoadChapter2(){
			manager.load(inventBg,Texture.class);
			manager.load(interf,Texture.class);
			manager.load(fonEnd, Texture.class );
			manager.load(barmenAtlas,TextureAtlas.class);
			manager.load(ohranAtlas,TextureAtlas.class);
			manager.load(provodAtl,TextureAtlas.class);
			manager.load(itemLvl1,TextureAtlas.class);
			
			manager.load(monit, Texture.class);
			manager.load(zamfon, Texture.class);
			manager.load(zamokfon, Texture.class);
			manager.load(signalfon, Texture.class);
			manager.load(list, Texture.class);
			
			manager.load(vhod, Texture.class);
			manager.load(vrcam, Texture.class);
			manager.load(post, Texture.class);
			manager.load(dus1, Texture.class);
			manager.load(dus2, Texture.class);
			manager.load(dus3, Texture.class);
			
			manager.load(kranfon, Texture.class);
			manager.load(pipka, Texture.class);
			
			manager.load(roomVhod, TextureAtlas.class);
			manager.load(roomPost, TextureAtlas.class);
			manager.load(roomDush1, TextureAtlas.class);
			manager.load(roomDush2, TextureAtlas.class);
			manager.load(roomDush3, TextureAtlas.class);
			
			// itemLvl2 is loaded in addition to itemLvl1, which the common block has already
			// queued.
			manager.load(itemLvl2,TextureAtlas.class);
			
			manager.load(pechat,Sound.class);
			
			//************** Музыка и звуки уровня ********************
			manager.load(close,Sound.class);
			manager.load(doorop,Sound.class);
			manager.load(error,Sound.class);
			manager.load(open,Sound.class);
			manager.load(rezat,Sound.class);
			manager.load(rust,Sound.class);
			manager.load(scream,Sound.class);
			manager.load(shag,Sound.class);
			manager.load(signal,Sound.class);
			manager.load(kran,Sound.class);
			manager.load(par,Sound.class);
			manager.load(stuk,Sound.class);
			manager.load(stecl,Sound.class);
			manager.load(bom,Sound.class);
			manager.load(doropen,Sound.class);
			manager.load(stukZomb,Sound.class);
			manager.load(hlup,Sound.class);
		}
		
		/**
		 * Counterpart of LoadChapter2, releasing one reference per name. The unloads are grouped
		 * differently from the loads, which makes no difference to the manager.
		 */
		public static void UnLoadChapter2(){
			manager.unload(inventBg);
			manager.unload(interf);
			manager.unload(fonEnd);
			manager.unload(barmenAtlas);
			manager.unload(ohranAtlas);
			manager.unload(provodAtl);
			manager.unload(monit);
			manager.unload(zamfon);
			manager.unload(zamokfon);
			manager.unload(signalfon);
			manager.unload(list);
			
			manager.unload(vrcam);
			manager.unload(vhod);
			manager.unload(post);
			manager.unload(dus1);
			manager.unload(dus2);
			manager.unload(dus3);
			
			manager.unload(pechat);
			
			manager.unload(close);
			manager.unload(doorop);
			manager.unload(error);
			manager.unload(open);
			manager.unload(rezat);
			manager.unload(rust);
			manager.unload(scream);
			manager.unload(shag);
			manager.unload(signal);
			
			manager.unload(kranfon);
			manager.unload(pipka);
			
			manager.unload(roomVhod);
			manager.unload(roomPost);
			manager.unload(roomDush1);
			manager.unload(roomDush2);
			manager.unload(roomDush3);
			
			manager.unload(kran);
			manager.unload(par);
			manager.unload(stuk);
			
			manager.unload(itemLvl1);
			
			manager.unload(stecl);
			manager.unload(bom);
			manager.unload(doropen);
			manager.unload(stukZomb);
			manager.unload(hlup);
		}
	
		/**
		 * Queues chapter 3: the common block; six backgrounds from levels/c3; the fzsim, fhim,
		 * simv, mon and pash textures; simbolAtl and himAtlas; the animKor, animSuh and animStolov
		 * atlases; and a sound list that now includes bub.
		 */
		public static void LoadChapter3(){
			manager.load(inventBg,Texture.class);
			manager.load(interf,Texture.class);
			manager.load(fonEnd, Texture.class );
			manager.load(barmenAtlas,TextureAtlas.class);
			manager.load(ohranAtlas,TextureAtlas.class);
			manager.load(provodAtl,TextureAtlas.class);
			manager.load(itemLvl1,TextureAtlas.class);
			
			manager.load(monit, Texture.class);
			manager.load(zamfon, Texture.class);
			manager.load(zamokfon, Texture.class);
			manager.load(signalfon, Texture.class);
			manager.load(list, Texture.class);
			
			manager.load(korid, Texture.class);
			manager.load(kuhn, Texture.class);
			manager.load(prach, Texture.class);
			manager.load(stolov, Texture.class);
			manager.load(sushilca, Texture.class);
			manager.load(umivalnik, Texture.class);
			
			manager.load(fzsim, Texture.class);
			manager.load(fhim, Texture.class);
			manager.load(simv, Texture.class);
			manager.load(mon, Texture.class);
			manager.load(pash, Texture.class);
			
			manager.load(simbolAtl,TextureAtlas.class);
			manager.load(himAtlas,TextureAtlas.class);
			
			manager.load(animKor,TextureAtlas.class);
			manager.load(animSuh,TextureAtlas.class);
			manager.load(animStolov,TextureAtlas.class);
			
			manager.load(pechat,Sound.class);
			
			//************** Музыка и звуки уровня ********************
			manager.load(close,Sound.class);
			manager.load(doorop,Sound.class);
			manager.load(error,Sound.class);
			manager.load(open,Sound.class);
			manager.load(rezat,Sound.class);
			manager.load(rust,Sound.class);
			manager.load(scream,Sound.class);
			manager.load(shag,Sound.class);
			manager.load(signal,Sound.class);
			manager.load(kran,Sound.class);
			manager.load(par,Sound.class);
			manager.load(stuk,Sound.class);
			manager.load(stecl,Sound.class);
			manager.load(bom,Sound.class);
			// bub first appears in chapter 3 and stays in the sound list of every later chapter.
			manager.load(bub,Sound.class);
			manager.load(doropen,Sound.class);
			manager.load(stukZomb,Sound.class);
			manager.load(hlup,Sound.class);
		}

		/**
		 * Counterpart of LoadChapter3. Each name must have been queued by LoadChapter3 or still be
		 * held by another load, or unload throws.
		 */
		public static void UnLoadChapter3(){
			manager.unload(inventBg);
			manager.unload(interf);
			manager.unload(fonEnd);
			manager.unload(barmenAtlas);
			manager.unload(ohranAtlas);
			manager.unload(provodAtl);
			manager.unload(itemLvl1);
			manager.unload(monit);
			manager.unload(zamfon);
			manager.unload(zamokfon);
			manager.unload(signalfon);
			manager.unload(list);
			
			manager.unload(korid);
			manager.unload(kuhn);
			manager.unload(prach);
			manager.unload(stolov);
			manager.unload(sushilca);
			manager.unload(umivalnik);
			
			manager.unload(fzsim);
			manager.unload(fhim);
			manager.unload(simv);
			manager.unload(mon);
			manager.unload(pash);
			
			manager.unload(simbolAtl);
			manager.unload(himAtlas);
			
			
			manager.unload(pechat);
			manager.unload(close);
			manager.unload(doorop);
			manager.unload(error);
			manager.unload(open);
			manager.unload(rezat);
			manager.unload(rust);
			manager.unload(scream);
			manager.unload(shag);
			manager.unload(signal);
			
			manager.unload(kran);
			manager.unload(par);
			manager.unload(stuk);
			
			manager.unload(stecl);
			manager.unload(bom);
			manager.unload(bub);
			manager.unload(doropen);
			manager.unload(animKor);
			manager.unload(animSuh);
			manager.unload(animStolov);
			
			manager.unload(stukZomb);
			manager.unload(hlup);
		}
		
		/**
		 * Queues chapter 4: the common block; koridL2 and five other backgrounds from levels/c4;
		 * the sinna, sibl, fhim, cib and s1 to s4 textures; himAtlas; three animation atlases; and
		 * the same sound list as chapter 3.
		 */
		public static void LoadChapter4(){
			manager.load(inventBg,Texture.class);
			manager.load(interf,Texture.class);
			manager.load(fonEnd, Texture.class );
			manager.load(barmenAtlas,TextureAtlas.class);
			manager.load(ohranAtlas,TextureAtlas.class);
			manager.load(provodAtl,TextureAtlas.class);
			manager.load(itemLvl1,TextureAtlas.class);
			
			manager.load(monit, Texture.class);
			manager.load(zamfon, Texture.class);
			manager.load(zamokfon, Texture.class);
			manager.load(signalfon, Texture.class);
			manager.load(list, Texture.class);
			
			manager.load(koridL2, Texture.class);
			manager.load(bibl1, Texture.class);
			manager.load(bibl2, Texture.class);
			manager.load(nact, Texture.class);
			manager.load(postoh, Texture.class);
			manager.load(priem, Texture.class);
			
			manager.load(sinna, Texture.class);
			manager.load(sibl, Texture.class);
			
			manager.load(fhim, Texture.class);
			manager.load(cib, Texture.class);
			
			manager.load(s1, Texture.class);
			manager.load(s2, Texture.class);
			manager.load(s3, Texture.class);
			manager.load(s4, Texture.class);
			
			manager.load(himAtlas,TextureAtlas.class);
			
			// nachAn, posAn and korAn are queued only here.
			manager.load(nachAn,TextureAtlas.class);
			manager.load(posAn,TextureAtlas.class);
			manager.load(korAn,TextureAtlas.class);
			
			manager.load(pechat,Sound.class);
			
			//************** Музыка и звуки уровня ********************
			manager.load(close,Sound.class);
			manager.load(doorop,Sound.class);
			manager.load(error,Sound.class);
			manager.load(open,Sound.class);
			manager.load(rezat,Sound.class);
			manager.load(rust,Sound.class);
			manager.load(scream,Sound.class);
			manager.load(shag,Sound.class);
			manager.load(signal,Sound.class);
			manager.load(kran,Sound.class);
			manager.load(par,Sound.class);
			manager.load(stuk,Sound.class);
			manager.load(stecl,Sound.class);
			manager.load(bom,Sound.class);
			manager.load(bub,Sound.class);
			manager.load(doropen,Sound.class);
			manager.load(stukZomb,Sound.class);
			manager.load(hlup,Sound.class);
		}
		
		/**
		 * Counterpart of LoadChapter4, releasing one reference for each name it queued.
		 */
		public static void UnLoadChapter4(){
			manager.unload(inventBg);
			manager.unload(interf);
			manager.unload(fonEnd);
			manager.unload(barmenAtlas);
			manager.unload(ohranAtlas);
			manager.unload(provodAtl);
			manager.unload(itemLvl1);
			manager.unload(monit);
			manager.unload(zamfon);
			manager.unload(zamokfon);
			manager.unload(signalfon);
			manager.unload(list);
			
			manager.unload(koridL2);
			manager.unload(bibl1);
			manager.unload(bibl2);
			manager.unload(nact);
			manager.unload(postoh);
			manager.unload(priem);
			
			manager.unload(sinna);
			manager.unload(sibl);
			manager.unload(fhim);
			manager.unload(cib);
			manager.unload(s1);
			manager.unload(s2);
			manager.unload(s3);
			manager.unload(s4);
			
			manager.unload(himAtlas);
			
			manager.unload(nachAn);
			manager.unload(posAn);
			manager.unload(korAn);
			
			manager.unload(pechat);
			manager.unload(close);
			manager.unload(doorop);
			manager.unload(error);
			manager.unload(open);
			manager.unload(rezat);
			manager.unload(rust);
			manager.unload(scream);
			manager.unload(shag);
			manager.unload(signal);
			
			manager.unload(kran);
			manager.unload(par);
			manager.unload(stuk);
			
			manager.unload(stecl);
			manager.unload(bom);
			manager.unload(bub);
			manager.unload(doropen);
			manager.unload(stukZomb);
			manager.unload(hlup);
		}
		
		/**
		 * Queues chapter 5: the common block; koridL5, karc and podv; felec, zag1 to zag4, perem,
		 * perem1, fzsim, zaen1 and the chapter 1 camera background; five atlases including
		 * simbolAtl and orlovaAtlas; and the same sound list as chapters 3 and 4.
		 */
		public static void LoadChapter5(){
			manager.load(inventBg,Texture.class);
			manager.load(interf,Texture.class);
			manager.load(fonEnd, Texture.class );
			manager.load(barmenAtlas,TextureAtlas.class);
			manager.load(ohranAtlas,TextureAtlas.class);
			manager.load(provodAtl,TextureAtlas.class);
			manager.load(itemLvl1,TextureAtlas.class);
			
			manager.load(monit, Texture.class);
			manager.load(zamfon, Texture.class);
			manager.load(zamokfon, Texture.class);
			manager.load(signalfon, Texture.class);
			manager.load(list, Texture.class);
			
			manager.load(koridL5, Texture.class);
			manager.load(karc, Texture.class);
			manager.load(podv, Texture.class);
			
			manager.load(felec, Texture.class);
			manager.load(zag1, Texture.class);
			manager.load(zag2, Texture.class);
			manager.load(zag3, Texture.class);
			manager.load(zag4, Texture.class);
			
			manager.load(perem, Texture.class);
			manager.load(perem1, Texture.class);
			
			manager.load(fzsim, Texture.class);
			manager.load(zaen1, Texture.class);
			
			// Reuses the chapter 1 camera background. If chapter 1 is still loaded, this only adds
			// a reference to the existing texture.
			manager.load(c1Camera, Texture.class);
			
			manager.load(atlKor,TextureAtlas.class);
			manager.load(simbolAtl,TextureAtlas.class);
			manager.load(orlovaAtlas, TextureAtlas.class);
			manager.load(zamPod, TextureAtlas.class);
			manager.load(atlPod, TextureAtlas.class);
			
			manager.load(pechat,Sound.class);
			//************** Музыка и звуки уровня ********************
			manager.load(close,Sound.class);
			manager.load(doorop,Sound.class);
			manager.load(error,Sound.class);
			manager.load(open,Sound.class);
			manager.load(rezat,Sound.class);
			manager.load(rust,Sound.class);
			manager.load(scream,Sound.class);
			manager.load(shag,Sound.class);
			manager.load(signal,Sound.class);
			manager.load(kran,Sound.class);
			manager.load(par,Sound.class);
			manager.load(stuk,Sound.class);
			manager.load(stecl,Sound.class);
			manager.load(bom,Sound.class);
			manager.load(bub,Sound.class);
			manager.load(doropen,Sound.class);
			manager.load(stukZomb,Sound.class);
			manager.load(hlup,Sound.class);
		}
		
		/**
		 * Counterpart of LoadChapter5. Unloading c1Camera here leaves the texture alive if chapter
		 * 1 still holds its own reference.
		 */
		public static void UnLoadChapter5(){
			manager.unload(inventBg);
			manager.unload(interf);
			manager.unload(fonEnd);
			manager.unload(barmenAtlas);
			manager.unload(ohranAtlas);
			manager.unload(provodAtl);
			manager.unload(itemLvl1);
			manager.unload(monit);
			manager.unload(zamfon);
			manager.unload(zamokfon);
			manager.unload(signalfon);
			manager.unload(list);
			
			manager.unload(koridL5);
			manager.unload(karc);
			manager.unload(podv);
			
			manager.unload(felec);
			manager.unload(zag1);
			manager.unload(zag2);
			manager.unload(zag3);
			manager.unload(zag4);
			
			manager.unload(perem);
			manager.unload(perem1);
			
			manager.unload(fzsim);
			manager.unload(zaen1);
			
			manager.unload(c1Camera);
			
			manager.unload(atlKor);
			manager.unload(simbolAtl);
			manager.unload(orlovaAtlas);
			manager.unload(zamPod);
			manager.unload(atlPod);
			
			manager.unload(pechat);
			
			manager.unload(close);
			manager.unload(doorop);
			manager.unload(error);
			manager.unload(open);
			manager.unload(rezat);
			manager.unload(rust);
			manager.unload(scream);
			manager.unload(shag);
			manager.unload(signal);
			
			manager.unload(kran);
			manager.unload(par);
			manager.unload(stuk);
			
			manager.unload(stecl);
			manager.unload(bom);
			manager.unload(bub);
			manager.unload(doropen);
			manager.unload(stukZomb);
			manager.unload(hlup);
		}
	
		/**
		 * Queues chapter 6: the common block; dnev, zaq1 to zaq3 and map; orlovaAtlas; eleven
		 * backgrounds from levels/c6; monst, itemLvl2 and canalAtlas; the pipka and kranfon
		 * textures shared with chapter 2; and the same sound list as chapters 3 to 5.
		 */
		public static void LoadChapter6(){
			manager.load(inventBg,Texture.class);
			manager.load(interf,Texture.class);
			manager.load(fonEnd, Texture.class );
			manager.load(barmenAtlas,TextureAtlas.class);
			manager.load(ohranAtlas,TextureAtlas.class);
			manager.load(provodAtl,TextureAtlas.class);
			manager.load(itemLvl1,TextureAtlas.class);
			
			manager.load(monit, Texture.class);
			manager.load(zamfon, Texture.class);
			manager.load(zamokfon, Texture.class);
			manager.load(signalfon, Texture.class);
			manager.load(list, Texture.class);
			
			manager.load(dnev, Texture.class);
			
			manager.load(zaq1, Texture.class);
			manager.load(zaq2, Texture.class);
			manager.load(zaq3, Texture.class);
			
			manager.load(map, Texture.class);
			
			manager.load(orlovaAtlas, TextureAtlas.class);
			
			manager.load(sl1, Texture.class);
			manager.load(sl2, Texture.class);
			manager.load(sl3, Texture.class);
			manager.load(sl4, Texture.class);
			manager.load(sl5, Texture.class);
			manager.load(sl6, Texture.class);
			manager.load(sl7, Texture.class);
			manager.load(sl8, Texture.class);
			manager.load(sl9, Texture.class);
			manager.load(en1, Texture.class);
			manager.load(en2, Texture.class);
			
			manager.load(monst, Texture.class);
			// itemLvl2 and the pipka and kranfon textures below are also queued by chapter 2, so
			// loading both chapters together gives each of them two references.
			manager.load(itemLvl2, TextureAtlas.class);
			manager.load(canalAtlas, TextureAtlas.class);
			
			manager.load(kranfon, Texture.class);
			manager.load(pipka, Texture.class);
			
			manager.load(pechat,Sound.class);
			//************** Музыка и звуки уровня ********************
			manager.load(close,Sound.class);
			manager.load(doorop,Sound.class);
			manager.load(error,Sound.class);
			manager.load(open,Sound.class);
			manager.load(rezat,Sound.class);
			manager.load(rust,Sound.class);
			manager.load(scream,Sound.class);
			manager.load(shag,Sound.class);
			manager.load(signal,Sound.class);
			manager.load(kran,Sound.class);
			manager.load(par,Sound.class);
			manager.load(stuk,Sound.class);
			manager.load(stecl,Sound.class);
			manager.load(bom,Sound.class);
			manager.load(bub,Sound.class);
			manager.load(doropen,Sound.class);
			manager.load(stukZomb,Sound.class);
			manager.load(hlup,Sound.class);
		}
		
		/**
		 * Counterpart of LoadChapter6, releasing one reference for each name it queued.
		 */
		public static void UnLoadChapter6(){
			manager.unload(inventBg);
			manager.unload(interf);
			manager.unload(fonEnd);
			manager.unload(barmenAtlas);
			manager.unload(ohranAtlas);
			manager.unload(provodAtl);
			manager.unload(itemLvl1);
			manager.unload(monit);
			manager.unload(zamfon);
			manager.unload(zamokfon);
			manager.unload(signalfon);
			manager.unload(list);
			manager.unload(dnev);
			
			manager.unload(zaq1);
			manager.unload(zaq2);
			manager.unload(zaq3);
			
			manager.unload(map);
			
			manager.unload(orlovaAtlas);
			
			manager.unload(sl1);
			manager.unload(sl2);
			manager.unload(sl3);
			manager.unload(sl4);
			manager.unload(sl5);
			manager.unload(sl6);
			manager.unload(sl7);
			manager.unload(sl8);
			manager.unload(sl9);
			manager.unload(en1);
			manager.unload(en2);
			
			manager.unload(monst);
			manager.unload(itemLvl2);
			manager.unload(canalAtlas);
			
			manager.unload(kranfon);
			manager.unload(pipka);
			
			manager.unload(pechat);
			manager.unload(close);
			manager.unload(doorop);
			manager.unload(error);
			manager.unload(open);
			manager.unload(rezat);
			manager.unload(rust);
			manager.unload(scream);
			manager.unload(shag);
			manager.unload(signal);
			
			manager.unload(kran);
			manager.unload(par);
			manager.unload(stuk);
			manager.unload(stecl);
			manager.unload(bom);
			manager.unload(bub);
			manager.unload(doropen);
			manager.unload(stukZomb);
			manager.unload(hlup);
		}
		
		/**
		 * Disposes every asset the manager holds, regardless of reference counts, and shuts down
		 * its loading executor. Since manager is a static final field it cannot be recreated
		 * afterwards, so no load or get may follow this call.
		 */
		public static void Dispose(){
		manager.dispose();
		}
}
