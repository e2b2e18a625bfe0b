/*
 * Runs a Swing practice screen for subtractions from 11 to 18 whose result is below 10, with the
 * layout scaled from a 1366x768 design to the screen. The constructor builds every icon, label and
 * button once, adds them all to a null-layout frame, and switches screens by moving components on
 * or off screen with setBounds. A round starts from the play button: thenumbersToOp draws an
 * operation weighted by the per-operation tries and successes kept in the history file,
 * writeopperation shows it, and the digit buttons check the answer and record the attempt through
 * HistoryData. The helper animations (ball counting, two teacher strategies, two writing modes)
 * and the spoken instructions run on their own threads and share the frame's fields. The wait flag
 * is raised before or as each thread starts and lowered near the end of every one except ending,
 * and it keeps the handlers from starting a second helper.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

/**
 * The frame is its own ActionListener: every button registers this, and actionPerformed tells them
 * apart by comparing e.getSource() with the fields. Clicks on labels go to instances of the inner
 * theMouseListener. The inner HistoryData, the Runnable helpers and the listener all read and
 * write this frame's fields directly, so no state is passed between them as arguments.
 */
class NewFrame extends JFrame implements ActionListener
{
    public static final String APP_ID = "Dafero4";

	/**
	 * Shared store for the history file. Its methods fill and dump the frame's tries and successes
	 * arrays, so a read overwrites those counts by row index and a write saves whatever the arrays
	 * hold at that moment.
	 */
	public final HistoryData history=new HistoryData();
	/**
	 * Loads the history file into tries and successes; when the file cannot be opened, it is
	 * recreated with zero counts instead.
	 */
	public void readHistoryFile()
	{
		history.readhistoryfile();
	}
	/**
	 * Writes rows 1 to choiceS-1 of tries and successes; passing 37 writes all 36 operations.
	 */
	public void writeHistoryFile(int choiceS)
	{
		history.writehistoryfile(choiceS);
	}

	//arc the user is drawing between circles
	int beginofnewarc,endofnewarc,lengthofnewarc;
	//launcher data
	private final int userId,fromwhereLoader,level,case1,page,choice;
	//positions and state
	int fromwhere,xpos,ypos,xwidth,yheight,previousnum1,previousnum2,postowrite;
  	//previous choice
	int previouschoice;
	//screen size
	float xpixel,ypixel,ratio;
   	/**
   	 * Frame size in pixels, set by adjustscreen. screenW/2 splits the choices screen into its two
   	 * halves, and 0.7 of screenH separates the wall from the floor in play.
   	 */
   	int screenW,screenH;
	//information in numbers to op
   	int tries[]=new int[37];
   	/**
   	 * Together with tries, one counter per operation index 1 to 36 taken from sirainfile; index 0
   	 * is unused. HistoryData reads them from and writes them to the file as one "tries,successes"
   	 * row per index.
   	 */
   	int successes[]=new int[37];
    // panels positions, numbers on the op
    int xnum1Label,xnum2Label,xanswerLabel,ynumLabel,numLabelwidth,numLabelheight;
    int  xOpLabel,xequalLabel,yOpLabel,OpLabelwidth,OpLabelheight;
   	/**
   	 * Width and height of the arc image for a jump of 1 to 20 steps, index 0 unused. A length-n
   	 * arc is 45*n design pixels wide, the spacing of the number-line ticks, so it spans exactly n
   	 * ticks.
   	 */
   	int xarcLabel,yarcLabel,arcLabelwidth[]=new int[21],arcLabelheight[]=new int[21];
	/**
	 * Screen positions of the operation row, already multiplied by xpixel or ypixel in the
	 * constructor; the round setup and OpperPanelMoveLeft place the row from these.
	 */
	int xOpperPanel,yOpperPanel,OpperPanelwidth,OpperPanelheight;
   	/**
   	 * Last arc and back-arc label index handed out, 0 meaning none. The click handler wraps them
   	 * through 1 to 20; the animations just increment them after initialisearcs has reset them to
   	 * 0.
   	 */
   	int arcLabelsused,backarcLabelsused;
   	int emptynumberlinewidth,emptynumberlineheight;
   	/**
   	 * The current operation is number1toOp minus number2toOp, theDiff holds its answer, and
   	 * thegivenanswer holds the last digit entered in the answer box.
   	 */
   	int number1toOp,number2toOp,theDiff,thegivenanswer;
 	/**
 	 * Same sizes as arcLabelwidth and arcLabelheight, recorded while the arc images are built; the
 	 * click handler uses this pair and the animations use the other.
 	 */
 	int arcIconwidth[]=new int[21],arcIconheight[]=new int[21];
   	int fontSize;
 	/**
 	 * Scratch output of findIconsizes, read by the icon loads that follow each call.
 	 */
 	int xIconWidth,yIconHeight;
   	int ynumberforline,numberforlinewidth, numberforlineheight;
   	int xnumberline,ynumberline,numberlinewidth,numberlineheight;
   	int yemptynumberline;
   	int theNum;
	/**
	 * Tick i of the 0 to 20 number line sits at (80+45*i) design pixels; the number text, the
	 * empty slot and the circle share that x, the circle shifted 13 pixels right.
	 */
	int xnumberforline[]=new int[21];
	int xemptynumberline[]=new int[37];
	int xofcircle[]=new int[21],  yofcircle,circlewidth,circleheight;
  	/**
  	 * Per-operation success rate used to weight the draw, with 2 marking operations never tried.
  	 */
  	float []probabilitycorrect=new float[37];
  	/**
  	 * Slots 1 up to the filled count each hold an operation index; thenumbersToOp draws a random
  	 * slot, so an operation with more slots is picked more often. The largest fill is 36
  	 * operations times at most 21 slots, well inside 2000.
  	 */
  	int []siratochoice=new int[2001];
   	int xpinakas,ypinakas,pinakaswidth,pinakasheight;
	int xpinakas2,ypinakas2,pinakas2width,pinakas2height;
	int xtable1,ytable1,tablewidth,tableheight,xtable2,ytable2;
	int xflowers1,yflowers1,flowers1width,flowers1height;
	int xflowers2,yflowers2,flowers2width,flowers2height;
	int xball,yball,xballinitial,yballinitial,ballwidth,ballheight,xteacher,yteacher1,yteacher2,teacherwidth,teacherheight;	
	/**
	 * caseofwrite is 1 after towrite1b, 2 after towrite2b and 0 when a teacher helper is chosen;
	 * the answer-box click resets unfilled slots only while it is above 0. wherewriteanswer is set
	 * to 2 by the take-away layouts and to 0 by the others.
	 */
	int wherewriteanswer,caseofwrite;
  	int Level;
  	//others
  	int previous1,previous2;
  	/**
  	 * Digit typed into each writing slot 1 to 4 as a string, set to the "" literal when that slot
  	 * is selected. Index 0 is cleared each round but not read.
  	 */
  	String [] stringofpos =new String[5];
   	/**
   	 * Whether the digit last entered in a position was rejected: 0 is the answer box, 1 to 4 are
   	 * the writing slots. A rejected position keeps its red digit when another position is
   	 * selected.
   	 */
   	boolean iswrong[]=new boolean[5];
  	//BUTTONS
  	JButton playb,exitb,homeb,teacher1b,teacher2b,towrite1b,towrite2b,instructions1b,instructions2b,
  	instructions3b,instructions4b,instructions5b,instructions6b,cancelarcsb,historyb,newhistoryb;
  	/**
  	 * Digit buttons indexed by their digit; 21 are built and added to the frame, but rounds place
  	 * and enable only 1 to 9.
  	 */
  	JButton[] button;
  	//icons
  	Icon [] IconY;
	/**
	 * IconG holds the numberG images at button size, which a button takes when its digit is
	 * correct. IconOpG and IconOpR are the numberG and numberR images at operation-row size for
	 * accepted and rejected digits, Icon2G is a larger numberG set for the counters above arcs,
	 * and IconHelpG and IconHelpR are the help-panel size.
	 */
	Icon [] IconG;
  	Icon [] Icon2G;
	Icon [] IconR;
	Icon [] IconOpG;
	Icon [] IconOpR;
	Icon [] IconHelpG;
	Icon [] IconHelpR;
  	Icon IconCircleY;
  	Icon IconCircleG;
  	/**
  	 * Arc and back-arc images for lengths 1 to 20, index 0 unused, each scaled to 45*i design
  	 * pixels wide.
  	 */
  	Icon [] arcIcon;
  	Icon [] backarcIcon;
  
    ImageIcon yellowIcon,pinkIcon,numbernullIcon,oppOfHelpIcon,minusOfHelpIcon,addOfHelpIcon,equalOfHelpIcon,
	numbersOfHelpIcon,answerIcon,answer2Icon,circleWIcon,circledotIcon,whitenullIcon,whitenull2Icon,speakingIcon,notspeakingIcon,panelLabelIcon,firstdifNumPanelLabelIcon;
  	ImageIcon generalIcon,emptynumberlineBIcon;
  	ImageIcon oppIcon,equalIcon;
  	ImageIcon blueIcon,lightblueIcon,playIcon,pinakasIcon,pinakas2Icon,numberlineIcon,emptynumberlineIcon,byeIcon,numberIcon[];
  	ImageIcon ballWIcon,ballRIcon,teacherIcon,towriteIcon,playerIcon,homeIcon,instructionsIcon,instructionsIcon1,numbersIcon,buttonarcIcon;
  	ImageIcon tableIcon,flowers1Icon,flowers2Icon,iconCircle;
	//labels
	JLabel explain2Label,explainLabel,infoLabel,pinakasLabel,pinakas2Label,numberlineLabel;
	JLabel ballLabel,table1Label,table2Label,flowers1Label,flowers2Label,numberforlineLabel[],textnumberforlineLabel[],emptynumberlineLabel[];
	/**
	 * numberLabel and number2Label show a count (Icon2G) above an arc during the helper
	 * animations. Index n carries the digit n, so showing the count n means placing label n.
	 */
	JLabel[] numberLabel,number2Label,numbersLabel,numsuccessLabel,numberschoiceLabel,answerchoiceLabel,circleLabel;
	JLabel num1OfOpLabel,oppOfOpLabel,num2OfOpLabel,equalOfOpLabel,bnum1OfOpLabel,boppOfOpLabel,bnum2OfOpLabel,bequalOfOpLabel;
	JLabel answerOfOpLabel,num1OfHelp1Label,minusOfHelp1Label,addOfHelp1Label,num2OfHelp1Label,equalOfHelp1Label,answerOfHelp1Label;
	JLabel num1OfHelp2Label,addOfHelp2Label,num2OfHelp2Label,equalOfHelp2Label,answerOfHelp2Label;
	JLabel circle1Label,circle2Label,wallPanelLabel,floorPanelLabel;
	JLabel [][]backImageLabel,ImageLabel;
	JLabel []arcLabel,backarcLabel;
	JLabel speakingLabel,notspeakingLabel,arc2Label,answersPanelLabel;
	JLabel explain2PanelLabel,TittleLabel,num1lastLabel,num2alastLabel,num2blastLabel,opp1lastLabel,opp2lastLabel,equallastLabel;
	JLabel[] firstdifNumPanelLabel,firstdifNumLabel;	
	JLabel[] lineofTittleLabel;
  	JPanel explainPanel,historyPanel,infoPanel;
  	JPanel OpperPanel;
 	/**
 	 * One row of the history table per operation 1 to 36: the "a - b" text, the successes/tries
 	 * text and the two overlaid bars.
 	 */
 	JPanel[] numbersPanel,successPanel,triesPanel,numsuccessPanel;
  	JPanel   backgroundPanel;
  	//index of each operation by its two numbers
 	int [][]sirainfile=new int[19][11];
	/**
	 * Lookup both ways between an operation's numbers and its index: sirainfile[a][b] gives the
	 * index 1 to 36 for a-b, and num1ofOp, num2ofOp and answerofNumbers give a, b and a-b back
	 * from the index. Cells of sirainfile outside the table stay 0.
	 */
	int []num1ofOp=new int[37];
	int []num2ofOp=new int[37];
	int []answerofNumbers=new int[37];
  	/**
  	 * Flags shared between the event thread and the helper threads. wait is the busy flag that the
  	 * helpers and digit handlers check. hastakenhelp keeps a correct answer from being recorded,
  	 * and towrite enables clicks on the writing slots. teacheracted and writeacted make the ball
  	 * helpers first clear what a teacher or writing mode left on screen.
  	 */
  	boolean towrite,circleisclicked,hastakenhelp,wait,answerisgiven,teacheracted,writeacted,withsound;
  	/**
  	 * True until the first round's prompt has played with sound on.
  	 */
  	boolean firsttime;
  	//others
  	private Formatter output;
  	/**
  	 * Which clip giveinstructions plays, 1 to 6, set just before its thread starts.
  	 */
  	int theinstruction;
  	String filenameSt;
  	/**
  	 * Scanner shared with HistoryData: openfileRead sets it, readRecords reads from it, and
  	 * closefileRead closes it and sets it to null.
  	 */
  	Scanner input;


  	public NewFrame()
  	{  
    	// The launcher parameters come in as system properties and default to 0 when absent;
    	// parseInt throws on a non-numeric value. They are passed back unchanged when returning to
    	// the launcher, and userId also names the history file.
    	level = Integer.parseInt(System.getProperty("lvl", "0"));
    	case1 = Integer.parseInt(System.getProperty("case", "0"));
    	page = Integer.parseInt(System.getProperty("page", "0"));
    	choice = Integer.parseInt(System.getProperty("choice", "0"));
      	fromwhereLoader = Integer.parseInt(System.getProperty("fromwhereLoader", "0"));
      	userId = Integer.parseInt(System.getProperty("usr", "0"));
	  	// Per-user history file. HistoryData puts "Files/" in front of it and resolves it through
	  	// DataPaths, so user 5 gives Files/DData4/history5.txt.
	  	filenameSt = "DData4/history" + Integer.toString(userId) + ".txt";

		fromwhere=1;
		// The close box then only triggers the listener below, which hands control back to the
		// launcher.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		
		addWindowListener(new WindowAdapter() 
		{			
			@Override
			public void windowClosing(WindowEvent e) 
			{
				// fromwhere is 1 on the choices screen and 2 in play. Both cases make the same
				// call, and any exception it throws is dropped.
				switch (fromwhere)
				{
					case 1:  // choices screen
						try {AppLauncher.returnToEnLoaderAndExit(Dafero4.class, level, case1, page, choice, fromwhereLoader, userId);} catch (Exception ex){}
						break;
					case 2:  // play screen
						try {AppLauncher.returnToEnLoaderAndExit(Dafero4.class, level, case1, page, choice, fromwhereLoader, userId);}catch (Exception ex){}
						break;
				}
			}
		});
		
    // Design height over width, 768/1366. adjustscreen sets it again and must run before any
    // scaled size below, because every position is multiplied by xpixel and ypixel.
    ratio=0.56222546F;
    adjustscreen();
    // iconsizes
    xpinakas=(int)(40*xpixel);ypinakas=(int)(60*ypixel);pinakaswidth=(int)(1020*xpixel);pinakasheight=(int)(283*ypixel);
    xpinakas2=(int)(1060*xpixel);ypinakas2=(int)(65*ypixel);pinakas2width=(int)(280*xpixel);pinakas2height=(int)(260*ypixel);
    xnumberline=(int)(70*xpixel);ynumberline=(int)(120*ypixel);
    numberlinewidth=(int)(960*xpixel);numberlineheight=(int)(120*ypixel);
    // Tick x positions; tick 10, for example, is at 80+450 = 530 design pixels.
    for (int i=0;i<21;i++){
	xemptynumberline[i]=(int)((80+i*45)*xpixel);
	xnumberforline[i]=xemptynumberline[i];
	xofcircle[i]=xemptynumberline[i]+(int)(13*xpixel);
    }
    ynumberforline=(int)(169*ypixel);
    yemptynumberline=(int)(140*ypixel);yofcircle=yemptynumberline-(int)(14*ypixel);
	// Both sides of the circle use xpixel, so circles stay round when the two scale factors
	// differ.
	circlewidth=(int)(14*xpixel);circleheight=(int)(14*xpixel);
    xballinitial=(int)(8*xpixel);yballinitial=(int)(100*ypixel);ballwidth=(int)(40*xpixel);ballheight=(int)(40*ypixel);
    xteacher=(int)(2*xpixel);yteacher1=(int)(170*ypixel);yteacher2=(int)(290*ypixel);teacherwidth=(int)(50*xpixel);teacherheight=(int)(50*ypixel);
    xtable1=(int)(120*xpixel);ytable1= (int)(450*ypixel);
    xtable2=(int)(1000*xpixel);ytable2= (int)(450*ypixel);
    tablewidth=(int)(250*xpixel);tableheight=(int)(250*ypixel);
    xflowers1=(int)(165*xpixel);yflowers1= (int)(330*ypixel);flowers1width=(int)(150*xpixel);flowers1height= (int)(177*ypixel);
    xflowers2=(int)(1020*xpixel);yflowers2=(int)(330*ypixel); flowers2width=(int)(193*xpixel);flowers2height= (int)(177*ypixel);
   	numberforlinewidth=(int)(40*xpixel);numberforlineheight=(int)(30*ypixel);
    emptynumberlinewidth=numberforlinewidth; emptynumberlineheight=2*numberforlineheight;
    xnum1Label=(int)(340*xpixel);xnum2Label=(int)(445*xpixel);xanswerLabel=(int)(560*xpixel);
    xOpLabel=(int)(395*xpixel);xequalLabel=(int)(505*xpixel);ynumLabel=(int)(263*ypixel);yOpLabel=(int)(265*ypixel);
    numLabelwidth=(int)(50*xpixel);numLabelheight=(int)(42*ypixel);OpLabelwidth=(int)(45*xpixel);OpLabelheight=(int)(38*ypixel);
 	xOpperPanel=(int)(330*xpixel);yOpperPanel=(int)(255*ypixel);OpperPanelwidth=(int)(290*xpixel);OpperPanelheight=(int)(60*ypixel);
   	//fill sirainfile with the subtractions whose result is less than 10
    int count=1;
    // Numbers the 36 operations a-b with a in 11 to 18, b in 2 to 9 and a-b below 10, in order of
    // a then b: 11-2 gets 1, 11-9 gets 8, 12-3 gets 9 and 18-9 gets 36. count ends at 37, which
    // matches the 37-element arrays with index 0 unused.
    for(int i1=11;i1<19;i1++)
    {
    	for(int i2=2;i2<10;i2++)
    	{
    		if((i1-i2)<10)
    		{
    			sirainfile[i1][i2]=count;
    			num1ofOp[count]=i1;
    			num2ofOp[count]=i2;
    			answerofNumbers[count]=i1-i2;
    			count++;
    		 }
    	}
    }
    // With a null layout, every component below is placed only through setBounds, and the frame
    // takes the size computed by adjustscreen.
    setVisible( true );
    setSize( screenW,screenH);
    setLayout (null);
    // background and scene icons
    findIconsizes(1400,800);
    // Each image is loaded from its file, scaled with SCALE_SMOOTH to the computed size and
    // wrapped in a new ImageIcon.
    blueIcon=new ImageIcon(new ImageIcon("Files/Pic/blue.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
    lightblueIcon=new ImageIcon(new ImageIcon("Files/Pic/lightblue.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
    pinakasIcon=new ImageIcon(new ImageIcon("Files/Pic/pinakas.gif").getImage().getScaledInstance(pinakaswidth,pinakasheight,Image.SCALE_SMOOTH) );
    pinakas2Icon=new ImageIcon(new ImageIcon("Files/Pic/pinakas2a.gif").getImage().getScaledInstance(pinakas2width,pinakas2height,Image.SCALE_SMOOTH) );
    numberlineIcon=new ImageIcon(new ImageIcon("Files/Pic/numberline.gif").getImage().getScaledInstance(numberlinewidth,numberlineheight,Image.SCALE_SMOOTH) );
    emptynumberlineIcon=new ImageIcon(new ImageIcon("Files/Pic/emptynumber.gif").getImage().getScaledInstance(emptynumberlinewidth,emptynumberlineheight,Image.SCALE_SMOOTH) );
    emptynumberlineBIcon=new ImageIcon(new ImageIcon("Files/Pic/emptynumber1B.gif").getImage().getScaledInstance(emptynumberlinewidth,emptynumberlineheight,Image.SCALE_SMOOTH) );
     
    ballWIcon=new ImageIcon(new ImageIcon("Files/Pic/ballRW.gif").getImage().getScaledInstance(ballwidth,ballheight,Image.SCALE_SMOOTH) );
    ballRIcon=new ImageIcon(new ImageIcon("Files/Pic/ballRR.gif").getImage().getScaledInstance(ballwidth,ballheight,Image.SCALE_SMOOTH) );
    teacherIcon=new ImageIcon(new ImageIcon("Files/Pic/teacherb.gif").getImage().getScaledInstance(teacherwidth,teacherheight,Image.SCALE_SMOOTH) );
    towriteIcon=new ImageIcon(new ImageIcon("Files/Pic/towrite.gif").getImage().getScaledInstance(teacherwidth,teacherheight,Image.SCALE_SMOOTH) );
    tableIcon=new ImageIcon(new ImageIcon("Files/Pic/table.gif").getImage().getScaledInstance(tablewidth,tableheight,Image.SCALE_SMOOTH) );
    flowers1Icon=new ImageIcon(new ImageIcon("Files/Pic/flowers1.gif").getImage().getScaledInstance(flowers1width,flowers1height,Image.SCALE_SMOOTH) );
    flowers2Icon=new ImageIcon(new ImageIcon("Files/Pic/flowers2.gif").getImage().getScaledInstance(flowers2width,flowers2height,Image.SCALE_SMOOTH) );
       	//buttons
    findIconsizes(55,45);
    //bye, play, home
    byeIcon=new ImageIcon(new ImageIcon("Files/Pic/bye.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
    playIcon=new ImageIcon(new ImageIcon("Files/Pic/play.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
    homeIcon=new ImageIcon(new ImageIcon("Files/Pic/home.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	instructionsIcon1=new ImageIcon(new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	findIconsizes(50,40);
	instructionsIcon=new ImageIcon(new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	buttonarcIcon=new ImageIcon(new ImageIcon("Files/Pic/thearc.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
 	findIconsizes(800,283);
	numbernullIcon=new ImageIcon(new ImageIcon("Files/Pic/numbernull.gif").getImage().getScaledInstance(numberforlinewidth,numberforlineheight,Image.SCALE_SMOOTH) );

	findIconsizes(50,50);
	speakingIcon=new ImageIcon(new ImageIcon("Files/Pic/speaking.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	notspeakingIcon=new ImageIcon(new ImageIcon("Files/Pic/notspeaking.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	
	findIconsizes(30,30);
	circleWIcon=new ImageIcon(new ImageIcon("Files/Pic/circleW.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	circledotIcon=new ImageIcon(new ImageIcon("Files/Pic/circledot.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	findIconsizes(280,30);
	panelLabelIcon=new ImageIcon(new ImageIcon("Files/Pic/pink.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );

	findIconsizes(70,40);
	firstdifNumPanelLabelIcon=new ImageIcon(new ImageIcon("Files/Pic/white.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );

	findIconsizes(800,110);
	pinkIcon=new ImageIcon(new ImageIcon("Files/Pic/pink.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	
	//number icons
	IconY=new Icon[21];IconG=new Icon[21];Icon2G=new Icon[21];IconR= new Icon[21];IconOpG= new Icon[21];IconOpR= new Icon[21];
	IconHelpG= new Icon[21];IconHelpR=new Icon[21];numberIcon=new ImageIcon[21];
	// Every digit 0 to 20 is loaded in several sizes. findIconsizes is called again at the top of
	// the loop because the previous iteration left the help-panel size in xIconWidth.
	for(int i=0;i<21;i++)
	{
    findIconsizes(54,40);
    IconY[i]=new ImageIcon(new ImageIcon("Files/Pic/numberY"+i+".gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	IconG[i]=new ImageIcon(new ImageIcon("Files/Pic/numberG"+i+".gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	IconR[i]=new ImageIcon(new ImageIcon("Files/Pic/numberR"+i+".gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	//icons for op
	findIconsizes(50,42);
	IconOpG[i]=new ImageIcon(new ImageIcon("Files/Pic/numberG"+i+".gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	IconOpR[i]=new ImageIcon(new ImageIcon("Files/Pic/numberR"+i+".gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	findIconsizes(60,47);
	Icon2G[i]=new ImageIcon(new ImageIcon("Files/Pic/numberG"+i+".gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	//helper
	findIconsizes(40,32);
	IconHelpG[i]=new ImageIcon(new ImageIcon("Files/Pic/numberG"+i+".gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	IconHelpR[i]=new ImageIcon(new ImageIcon("Files/Pic/numberR"+i+".gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	}
	
	for(int i=0;i<21;i++)
	{
	numberIcon[i]=new ImageIcon(new ImageIcon("Files/Pic/number"+i+".gif").getImage().getScaledInstance(numberforlinewidth,numberforlineheight,Image.SCALE_SMOOTH) );
	}
 
	findIconsizes(45,37);oppIcon=new ImageIcon(new ImageIcon("Files/Pic/minus.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	equalIcon=new ImageIcon(new ImageIcon("Files/Pic/equal.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
    
	findIconsizes(50,42);
	answerIcon=new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
    whitenullIcon=new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
 
	findIconsizes(40,32);answer2Icon=new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
    whitenull2Icon=new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
   
 	findIconsizes(40,32);yellowIcon=new ImageIcon(new ImageIcon("Files/Pic2/numberNullY.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
    findIconsizes(40,32);oppOfHelpIcon=new ImageIcon(new ImageIcon("Files/Pic/add.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	minusOfHelpIcon=new ImageIcon(new ImageIcon("Files/Pic/minus.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	addOfHelpIcon=new ImageIcon(new ImageIcon("Files/Pic/add.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	equalOfHelpIcon=new ImageIcon(new ImageIcon("Files/Pic/equal.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
	IconCircleY=new ImageIcon(new ImageIcon("Files/Pic/circleY.gif").getImage().getScaledInstance(circlewidth,circleheight,Image.SCALE_SMOOTH) );
	IconCircleG=new ImageIcon(new ImageIcon("Files/Pic/circleG.gif").getImage().getScaledInstance(circlewidth,circleheight,Image.SCALE_SMOOTH) );
	//arcs
	
	xarcLabel=(int)(102*xpixel);yarcLabel=(int)(140*ypixel);
	arcIcon=new Icon[21];backarcIcon=new Icon[21];
    // Arc size for length i is 45*i design pixels wide and (int)(19+4.75*i) high, so a length-4
    // arc is 180 by 38 and a length-1 arc is 45 by 23 before scaling.
    for (int i=1;i<21;i++)
    {
    findIconsizes(45*i,(int)(19+19*i*0.25));
 	arcLabelwidth[i]=xIconWidth;
 	arcLabelheight[i]=yIconHeight;
    }
    //arc icons of each length
  	for (int i=1;i<21;i++)
  	{
  	findIconsizes(45*i,(int)(19+19*i*0.25));
  	arcIcon[i]=new ImageIcon(new ImageIcon("Files/Pic/thearc.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
  	backarcIcon[i]=new ImageIcon(new ImageIcon("Files/Pic/thebackarc.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
  	arcIconwidth[i]=xIconWidth;
  	arcIconheight[i]=yIconHeight;
  	}
  	// labels for arcs
  	arcLabel=new JLabel[21];
  	backarcLabel=new JLabel[21];
  	for (int i=1;i<21;i++)
  	{	
  	// Labels start with the length-1 image; whoever places an arc first sets the icon for its
  	// length.
  	arcLabel[i]=new JLabel(arcIcon[1]);
	backarcLabel[i]=new JLabel(backarcIcon[1]);
  	}
	//choice of numbers
	numberschoiceLabel=new JLabel[3];
	// numbersIcon is reassigned each time; each label keeps the icon it was built with, and the
	// field ends up holding the choose.gif image.
	numbersIcon=new ImageIcon(new ImageIcon("Files/Pic/N1-9.gif").getImage().getScaledInstance((int)(100*xpixel),(int)(24*ypixel),Image.SCALE_SMOOTH) );
	numberschoiceLabel[1]=new JLabel(numbersIcon);
	numbersIcon=new ImageIcon(new ImageIcon("Files/Pic/N11-19.gif").getImage().getScaledInstance((int)(100*xpixel),(int)(24*ypixel),Image.SCALE_SMOOTH) );
	numberschoiceLabel[2]=new JLabel(numbersIcon);
	numbersIcon=new ImageIcon(new ImageIcon("Files/Pic/choose.gif").getImage().getScaledInstance((int)(240*xpixel),(int)(24*ypixel),Image.SCALE_SMOOTH) );

	//BUTTONS
    playb=new JButton(playIcon);
	exitb=new JButton(byeIcon);
    homeb= new JButton(homeIcon);
    instructions1b=new JButton(instructionsIcon);
    instructions2b=new JButton(instructionsIcon);
    instructions3b=new JButton(instructionsIcon);
    instructions4b=new JButton(instructionsIcon);
   	instructions5b=new JButton(instructionsIcon1);
    instructions6b=new JButton(instructionsIcon1);
   	cancelarcsb=new JButton(buttonarcIcon);
    //BUTTONS for op
	button= new JButton[21];
	for(int i=0;i<21;i++)button[i]= new JButton(IconY[i]);
	// Font sizes scale with xpixel like the rest of the layout.
	int xwi=(int)(xpixel*18);
	historyb= new JButton( "HISTORY");
	historyb.setFont(new Font ("Serif", Font.PLAIN, xwi) );
	historyb.setForeground(Color.blue);
	historyb.addActionListener(this);
	
	newhistoryb= new JButton( "CLEAR HISTORY");
	newhistoryb.setFont(new Font ("Serif", Font.PLAIN, xwi) );
	newhistoryb.setForeground(Color.blue);
	newhistoryb.addActionListener(this);

    //LABELS
	//speaking
	speakingLabel=new JLabel(speakingIcon);
	notspeakingLabel=new JLabel(notspeakingIcon);
    circle2Label=new JLabel(circleWIcon);
	// Sound starts on; circle1Label, shown dotted, is the "on" choice and circle2Label the "off"
	// choice.
	withsound=true;
    circle1Label=new JLabel(circledotIcon);
    // NUMBERS
    numberLabel=new JLabel[21];
    number2Label=new JLabel[21];
    numberforlineLabel=new JLabel[21];
    textnumberforlineLabel=new JLabel[21];
    emptynumberlineLabel=new JLabel[21];
    numbersPanel=new JPanel[37];
    numbersLabel=new JLabel[37];
    numsuccessPanel=new JPanel[37];
    numsuccessLabel=new JLabel[37];
    successPanel=new JPanel[37];
    triesPanel=new JPanel[37];
    // Only indexes 1 to 20 are filled, so index 0 of these two arrays stays null.
    for (int op=1;op<21;op++)
    {      	
    numberLabel[op]=new JLabel(Icon2G[op]);
    number2Label[op]=new JLabel(Icon2G[op]);
	}
    //circles
	circleLabel=new JLabel[21];
	for (int op=0;op<21;op++)
    {  	
    circleLabel[op]=new JLabel(IconCircleY);
	}
    findIconsizes(120,30);
    generalIcon=new ImageIcon(new ImageIcon("Files/Pic/thearc2.gif").getImage().getScaledInstance(xIconWidth,yIconHeight,Image.SCALE_SMOOTH) );
  	arc2Label=new JLabel(generalIcon);
  	
  	//history panels for each operation
  	int xw=(int)(xpixel*24);
  	// Row text comes from the operation tables, so index 9, for example, reads "12 - 3".
  	for (int op=1;op<37;op++)
   	{
      	numbersPanel[op]=new JPanel();
      	numbersPanel[op].setSize((int)(100*xpixel),(int)(40*ypixel));
      	String Linia= Integer.toString( num1ofOp[op])+" - " +Integer.toString( num2ofOp[op]);
      	numbersLabel[op] =new JLabel(Linia);
      	numbersLabel[op].setFont(new Font ("Serif", Font.BOLD, xw) );
	    numbersLabel[op].setHorizontalAlignment(SwingConstants.CENTER);
	    numbersLabel[op].setVerticalAlignment(SwingConstants.CENTER);
	    numbersPanel[op].setBackground(Color.yellow);
      	numsuccessPanel[op]=new JPanel();
      	numsuccessPanel[op].setSize((int)(150*xpixel),(int)(50*ypixel));
      	numsuccessLabel[op] =new JLabel();
      	numsuccessPanel[op].setBackground(Color.yellow);
      	successPanel[op]=new JPanel();
	    triesPanel[op]=new JPanel();
	    triesPanel[op].setSize((int)(350*xpixel),(int)(50*ypixel));
	    successPanel[op].setSize((int)(350*xpixel),(int)(50*ypixel));
	    successPanel[op].setBackground(Color.green);
	    triesPanel[op].setBackground(Color.yellow);
	}
	//labels
	
	for (int i=0;i<21;i++)
		{
		numberforlineLabel[i]=new JLabel(numbernullIcon);
		int xw2=(int)(xpixel*28);
		textnumberforlineLabel[i]=new JLabel();
		textnumberforlineLabel[i].setForeground(Color.blue);
	    textnumberforlineLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
	    textnumberforlineLabel[i].setVerticalAlignment(SwingConstants.CENTER);
	    textnumberforlineLabel[i].setFont(new Font ("Serif", Font.BOLD, xw2) );
	 	emptynumberlineLabel[i]=new JLabel(emptynumberlineIcon);
	    }
	//other labels
	pinakasLabel=new JLabel(pinakasIcon);
	pinakas2Label=new JLabel(pinakas2Icon);
	numberlineLabel=new JLabel(numberlineIcon);
	ballLabel=new JLabel(ballWIcon);
	teacher1b=new JButton(teacherIcon);
	teacher2b=new JButton(teacherIcon);
	towrite1b=new JButton(towriteIcon);
	towrite2b=new JButton(towriteIcon);
	table1Label=new JLabel(tableIcon);
	table2Label=new JLabel(tableIcon);
	flowers1Label=new JLabel(flowers1Icon);
	flowers2Label=new JLabel(flowers2Icon);
    backgroundPanel=new JPanel();
    historyPanel=new JPanel();
    wallPanelLabel=new JLabel(lightblueIcon);
    floorPanelLabel=new JLabel(blueIcon);
    infoPanel=new JPanel();
    infoPanel.setSize((int)(250*xpixel),(int)(30*ypixel));
    int infwi=(int)(20*xpixel);
    infoLabel=new JLabel( "");
	infoLabel.setForeground(Color.blue);
	infoLabel.setFont(new Font ("Serif", Font.BOLD, infwi) );
    //labelexplain panel
    explainPanel=new JPanel();
    explainPanel.setSize((int)(150*xpixel),(int)(30*ypixel));
    int explainLabelxw=(int)(15*xpixel);
    explainLabel=new JLabel( "SUCC. / TRIES" );
	explainLabel.setFont(new Font ("Serif", Font.BOLD, explainLabelxw) );
    explain2Label=new JLabel("CHOOSE FIRST NUMBER");
    explainLabel.setForeground(Color.blue);
    int explain2wi=(int)(18*xpixel);
    explain2Label.setFont(new Font ("Serif", Font.BOLD, explain2wi) );
	explain2Label.setForeground(Color.blue);
	explain2PanelLabel=new JLabel(panelLabelIcon);
	//first number different
    firstdifNumLabel=new JLabel[6];
    firstdifNumPanelLabel=new JLabel[6];
    for (int i=1;i<6;i++)
    {
      firstdifNumPanelLabel[i]=new JLabel(firstdifNumPanelLabelIcon);	
	  // The five history groups by first number; displayHistory uses the same grouping for index
	  // i.
	  String xString="11";
	  if(i==2){xString="12";}
	  if(i==3){xString="13";}
	  if(i==4){xString="14,15";}
	  if(i==5){xString="16,17,18";}
	  firstdifNumLabel[i]=new JLabel(xString);
	  int xwi2=(int)(18*xpixel);
	  firstdifNumLabel[i].setForeground(Color.blue);
	  firstdifNumLabel[i].setFont(new Font ("Serif", Font.BOLD, xwi2) );
      firstdifNumLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
	  firstdifNumLabel[i].setVerticalAlignment(SwingConstants.CENTER);
    }   
    infoPanel.setBackground(Color.pink);
    //panel for op
    OpperPanel=new JPanel();
    OpperPanel.setSize((int)(500*xpixel),(int)(180*ypixel));
    OpperPanel.setBackground(Color.magenta);
 	//labels to op
    num1OfOpLabel=new JLabel();
    num2OfOpLabel=new JLabel();
    oppOfOpLabel=new JLabel();
    equalOfOpLabel=new JLabel();
    answerOfOpLabel=new JLabel();
	//to helps
	num1OfHelp1Label=new JLabel();
    num2OfHelp1Label=new JLabel();
    answerOfHelp1Label=new JLabel();
    num1OfHelp2Label=new JLabel();
    num2OfHelp2Label=new JLabel();
    minusOfHelp1Label=new JLabel();
	addOfHelp1Label=new JLabel();
	addOfHelp2Label=new JLabel();
    equalOfHelp2Label=new JLabel();
    equalOfHelp1Label=new JLabel();
    answerOfHelp2Label=new JLabel();
    //options for op's images
	oppOfOpLabel.setIcon(oppIcon);
	equalOfOpLabel.setIcon(equalIcon);
	answerOfOpLabel.setIcon(answerIcon);
	minusOfHelp1Label.setIcon(minusOfHelpIcon);
    addOfHelp1Label.setIcon(addOfHelpIcon);
	equalOfHelp1Label.setIcon(equalOfHelpIcon);
	answerOfHelp1Label.setIcon(answer2Icon);
	
	addOfHelp2Label.setIcon(oppOfHelpIcon);
	equalOfHelp2Label.setIcon(equalOfHelpIcon);
	answerOfHelp2Label.setIcon(answer2Icon);
    bnum1OfOpLabel=new JLabel();
    bnum2OfOpLabel=new JLabel();
    boppOfOpLabel=new JLabel();
    bequalOfOpLabel=new JLabel();
	boppOfOpLabel.setIcon(oppIcon);
	bequalOfOpLabel.setIcon(equalIcon);
    num1lastLabel=new JLabel();
    num2alastLabel=new JLabel();
    num2blastLabel=new JLabel();
	equallastLabel=new JLabel(equalIcon);
	opp1lastLabel=new JLabel(oppIcon);
	opp2lastLabel=new JLabel(oppIcon);
	//title label
	TittleLabel=new JLabel(pinkIcon);
	lineofTittleLabel=new JLabel[3];
	for (int i=1;i<3;i++)
	{
	int xwi3=(int)(20*xpixel);
	lineofTittleLabel[i]=new JLabel();
	lineofTittleLabel[i].setForeground(Color.blue);
	lineofTittleLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
	lineofTittleLabel[i].setVerticalAlignment(SwingConstants.CENTER);
	lineofTittleLabel[i].setFont(new Font ("Serif", Font.BOLD, xwi3) );
	}
	lineofTittleLabel[1].setText("SUBTRACTION OF ONE-DIGIT NUMBERS FROM 11-18");
	lineofTittleLabel[2].setText("WHEN THE RESULT IS LESS THAN 10.");

	answersPanelLabel=new JLabel(pinkIcon);

    // Swing paints a container's earlier-added children above later ones, so the order of these
    // add calls sets the stacking: counters and buttons go first, and the scenery, boards, wall
    // and floor go last so they sit behind everything.
    for (int i=1;i<20;i++)
    {
    add(numberLabel[i]);
	add(number2Label[i]);
    }
    add(playb);
   	playb.addActionListener( this);
    add(exitb);
   	exitb.addActionListener( this );
    add(homeb);
    homeb.addActionListener( this );
    add(instructions1b);
    instructions1b.addActionListener( this );
    add(instructions2b);
    instructions2b.addActionListener( this );
    add(instructions3b);
    instructions3b.addActionListener( this );
    add(instructions4b);
    instructions4b.addActionListener( this );
    add(instructions5b);
    instructions5b.addActionListener( this );
    add(instructions6b);
    instructions6b.addActionListener( this );
 	add(cancelarcsb);
    cancelarcsb.addActionListener( this );
    teacher1b.addActionListener(this);
    teacher2b.addActionListener(this);
    towrite1b.addActionListener(this);
    towrite2b.addActionListener(this);
	add(speakingLabel);
    add(notspeakingLabel);
    add(circle1Label);
    // Each label gets its own theMouseListener, and its single mouseClicked method tells the
    // labels apart by the event source.
    circle1Label.addMouseListener(new theMouseListener());
    add(circle2Label);
    circle2Label.addMouseListener(new theMouseListener());
    //arcs
  	for (int i=1;i<21;i++)
  	{	
  	add(arcLabel[i]);
	add(backarcLabel[i]);
  	}
    add(num1OfOpLabel);
    add(num2OfOpLabel);
    add(oppOfOpLabel);
    add(equalOfOpLabel);
    add(answerOfOpLabel);
	answerOfOpLabel.addMouseListener(new theMouseListener());    
    add(bnum1OfOpLabel);
    add(bnum2OfOpLabel);
    add(boppOfOpLabel);
    add(bequalOfOpLabel);
    add(num1OfHelp1Label);
    add(num2OfHelp1Label);
    add(minusOfHelp1Label);
	add(addOfHelp1Label);
	add(equalOfHelp1Label);
    add(answerOfHelp1Label);
    add(num1OfHelp2Label);
    num1OfHelp2Label.addMouseListener(new theMouseListener());
    add(num2OfHelp2Label);
    num2OfHelp2Label.addMouseListener(new theMouseListener());
	add(addOfHelp2Label);
    add(equalOfHelp2Label);
    add(answerOfHelp2Label);
    add(equallastLabel);
    add(opp1lastLabel);
    add(opp2lastLabel);
    add(num1lastLabel);
    add(num2alastLabel);
    num2alastLabel.addMouseListener(new theMouseListener());
    add(num2blastLabel);
    num2blastLabel.addMouseListener(new theMouseListener());
    for (int i=0;i<21 ;i++ )
    {
   	add(textnumberforlineLabel[i]);
	add(numberforlineLabel[i]);
	add(emptynumberlineLabel[i]);
	emptynumberlineLabel[i].addMouseListener(new theMouseListener());
    }
    for(int i=0;i<21;i++)
    {
    add(button[i]);button[i].addActionListener(this );
	}
	for (int l=1;l<3;l++)	{add(lineofTittleLabel[l] );  }
	add(TittleLabel);
	add(arc2Label);
	add(OpperPanel);
	add(answersPanelLabel);
	add(explain2Label);
	add(explain2PanelLabel);
	for (int j=1;j<6;j++)
    {
	add(firstdifNumLabel[j] );
	firstdifNumLabel[j].addMouseListener(new theMouseListener());
	add(firstdifNumPanelLabel[j]);
	}
	
    //history options
  	for (int i=1;i<37;i++)
   	{
   	add(numbersLabel[i] );
	add(numbersPanel[i]);
	add(numsuccessLabel[i] );
	add(numsuccessPanel[i]);
  	// successPanel is added before triesPanel, so the green success bar paints over the tries bar
  	// placed at the same spot.
  	add(successPanel[i] );
	add(triesPanel[i]);
	}
	add(historyb);
	add(newhistoryb);
	add(infoLabel );
	add(infoPanel);
    add(explainLabel);
    add(explainPanel);
 	for (int i=1;i<3;i++ )
 	{
    add(numberschoiceLabel[i]);
    numberschoiceLabel[i].addMouseListener(new theMouseListener());
    }
    // The two half-screen panels are added after the history widgets, so the table sits on top of
    // them.
    add( backgroundPanel);
    add(historyPanel);
    add(ballLabel);
    ballLabel.addMouseListener(new theMouseListener());
    add(teacher1b);
    add(teacher2b);
	add(towrite1b);
    add(towrite2b);    
	for (int i=0;i<21;i++)
  	{
  	add(circleLabel[i] );
  	circleLabel[i].addMouseListener(new theMouseListener());  
   	}    
	add(numberlineLabel);
	add(flowers1Label);
    add(flowers2Label);
    add(table1Label);
    add(table2Label);
  	add(pinakasLabel);
  	add(pinakas2Label);
    add(wallPanelLabel);
  	add(floorPanelLabel);
   	// The frame opens on the choices screen. The play and exit buttons and the sound switches are
   	// placed here once and keep these positions on both screens.
   	screenForChoices();
	//positions
    findtheposition(20,0,60,50);playb.setBounds(xpos, ypos, xwidth,yheight);
    findtheposition(85,0,60,50);exitb.setBounds(xpos, ypos, xwidth,yheight);	
    findtheposition(250,0,50,50);speakingLabel.setBounds(xpos, ypos, xwidth,yheight);	
    findtheposition(310,10,30,30);circle1Label.setBounds(xpos, ypos, xwidth,yheight);
    findtheposition(350,00,50,50);notspeakingLabel.setBounds(xpos, ypos, xwidth,yheight);	
    findtheposition(410,10,30,30);circle2Label.setBounds(xpos, ypos, xwidth,yheight);
    
    withsound=true;firsttime=true;
  }
  	//fits the 1366x768 layout into the screen, keeping its aspect ratio
	public void adjustscreen()
	{
	ratio=0.56222546F;
	Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
	int width=screenSize.width;
	int height=screenSize.height;
	// Screen height over width decides which side limits. Below the design ratio the screen is
	// relatively wide, so the height fits and the width follows; otherwise the width fits. A
	// 1920x1080 screen (0.5625) takes the second branch: screenW is 1920 and screenH is
	// (int)(0.56222546*1920) = 1079, then 96% of that, 1035. That gives xpixel 1920/1366, about
	// 1.406, and ypixel 1035/768, about 1.348.
	float screenratio=(float)height/width;
	float heightperwidth=ratio;
	float widthperheight=1.7786459F;
	if(screenratio<heightperwidth)
	{
	screenH=height;
	screenW=(int)(widthperheight*screenH);
	screenH=(int)(0.96*screenH);
	xpixel=screenW/1366.0F;
	ypixel=screenH/768.0F;
	}
	else
	{
	screenW=width;
	screenH=(int)(heightperwidth*screenW);
	screenH=(int)(0.96*screenH);
	xpixel=screenW/1366.0F;
	ypixel=screenH/768.0F;
	}
	}
	/**
	 * Hides every help-panel and worked-expression label by moving it off screen, including the
	 * answer box, then resets the number line through initialisearcs. Callers that keep the answer
	 * box in view must place it again afterwards.
	 */
	public void clearteacheraction()
	{ 
		num1OfHelp1Label.setBounds(-1000,0,0,0);
		num2OfHelp1Label.setBounds(-1000,0,0,0);
		minusOfHelp1Label.setBounds(-1000,0,0,0);
		addOfHelp1Label.setBounds(-1000,0,0,0);
		equalOfHelp1Label.setBounds(-1000,0,0,0);
		answerOfHelp1Label.setBounds(-1000,0,0,0);
		num1OfHelp2Label.setBounds(-1000,0,0,0);
		num2OfHelp2Label.setBounds(-1000,0,0,0);
		addOfHelp2Label.setBounds(-1000,0,0,0);
		equalOfHelp2Label.setBounds(-1000,0,0,0);
		answerOfHelp2Label.setBounds(-1000,0,0,0);
		num1lastLabel.setBounds(-1000,0,0,0);
		num2alastLabel.setBounds(-1000,0,0,0);
		num2blastLabel.setBounds(-1000,0,0,0);
		opp1lastLabel.setBounds(-1000,0,0,0);
		opp2lastLabel.setBounds(-1000,0,0,0);
		equallastLabel.setBounds(-1000,0,0,0);
		arc2Label.setBounds(-1000,0,0,0);
		answerOfOpLabel.setBounds(-1000,0,0,0);
		initialisearcs();
	}
	/**
	 * Clears the user's arc in progress (-1 means no start circle), turns every circle back to the
	 * unselected icon and moves all counter and arc labels off screen, so the label counters can
	 * restart at 1.
	 */
	public void initialisearcs()
 	{
 	//arcs and numbers
	  	beginofnewarc=-1;
      	endofnewarc=-1;
      	lengthofnewarc=0;
      	arcLabelsused=0;
      	backarcLabelsused=0;
		for (int i=0;i<21;i++)
  		{
		circleLabel[i].setIcon(IconCircleY);
  		}
    	for(int i=1;i<21;i++)
    	{
    	numberLabel[i].setBounds(-1000,0,0,0);
    	number2Label[i].setBounds(-1000,0,0,0);
    	}
    	for(int i=1;i<21;i++)
  	  	{
  		arcLabel[i].setBounds(-1000,0,0,0);
  		arcLabelsused=0;
  		backarcLabel[i].setBounds(-1000,0,0,0);
  		backarcLabelsused=0;
		}
	}
	/**
	 * Disables instruction buttons 1 to 5, the two teachers, the two writing modes and the digits
	 * while a helper runs; instructions6b and cancelarcsb are left as they are.
	 */
	public void makebuttonsfalse()
  	{  
	instructions1b.setEnabled(false );
    instructions2b.setEnabled(false );
    instructions3b.setEnabled(false );
    instructions4b.setEnabled(false );
    instructions5b.setEnabled(false );
    teacher1b.setEnabled(false);
    teacher2b.setEnabled(false);
    towrite1b.setEnabled(false);
    towrite2b.setEnabled(false);
    buttonsnotenabled();
  	}
  	/**
  	 * Re-enables what makebuttonsfalse turned off, except instructions5b, which only the writing
  	 * modes and its own clip turn back on.
  	 */
  	public void makebuttonstrue()
  	{	
	teacher1b.setEnabled(true);
    teacher2b.setEnabled(true);
    towrite1b.setEnabled(true);
    towrite2b.setEnabled(true);
    instructions1b.setEnabled(true );
    instructions2b.setEnabled(true );
    instructions3b.setEnabled(true );
    instructions4b.setEnabled(true );
    buttonsenabled();
  	}
	//EVENT HANDLER
  	public void actionPerformed( ActionEvent e)
    {
	// Each source is tested in its own if rather than an else-if chain, and only one matches per
	// event. The history button only shows the group chooser; the rows appear once a group label
	// is clicked.
	if( e.getSource() == historyb)
	{
		//show history
		readhistory();
		displayanswerchoices();
	}
    // Clear history rewrites the file with zero counts and hides the table.
    if( e.getSource() == newhistoryb)
	{
	//delete
	initialiseHistory();
	}
  	// Play builds the fixed play scene, then screenForPlay starts a round. placeScreenOfplay
  	// enables play and home, so the disabling that follows must come after it.
  	if ( e.getSource() == playb)
   	{
   	fromwhere=2;
   	placeScreenOfplay();
   	screenForPlay();
   	playb.setEnabled(false );
   	homeb.setEnabled(false );
    cancelarcsb.setEnabled(false );
    instructions6b.setEnabled(false );
   	}

   	if( e.getSource() == homeb)
   	{
	// Home is re-enabled only by clearScreenOfplay once a round ends, so this returns to the
	// choices screen between rounds.
	fromwhere=1;
   	screenForChoices();	
	}
	if( e.getSource() == exitb)
	{
		try {
			AppLauncher.returnToEnLoaderAndExit(Dafero4.class, level, case1, page, choice, fromwhereLoader, userId);
		}
		catch (Exception out) {}
	}
	//instructions
  	if(wait==false && e.getSource() == instructions1b )
 	{	
 	// wait is raised here on the event thread, before the thread starts, so a second instruction
 	// or helper click that arrives first is ignored.
 	wait=true;
 	theinstruction=1;
 	new Thread(new giveinstructions()).start();
 	}
 	// Clearing the user's arcs also disables this button and its instruction button until a circle
 	// is clicked again.
 	if(wait==false && e.getSource() == cancelarcsb)
	{
	cancelarcsb.setEnabled(false );
  	instructions6b.setEnabled(false);
  	initialisearcs();
 	}
 	if(wait==false && e.getSource() == instructions2b )
 	{	
 	wait=true;
 	theinstruction=2;
 	new Thread(new giveinstructions()).start();
 	}
 	if(wait==false && e.getSource() == instructions3b )
  	{	
  	wait=true;
  	theinstruction=3;
 	new Thread(new giveinstructions()).start();
  	}
  	
  	if(wait==false && e.getSource() == instructions4b )
   	{	
   	wait=true;
   	theinstruction=4;
 	new Thread(new giveinstructions()).start();
   	}
   	
   	if(wait==false && e.getSource() == instructions5b )
   	{	
   	wait=true;
   	theinstruction=5;
 	new Thread(new giveinstructions()).start();
   	}
   	
   	if(wait==false && e.getSource() == instructions6b )
   	{	
   	wait=true;
   	theinstruction=6;
 	new Thread(new giveinstructions()).start();
   	}
   	//numbers
   	
    if(wait==false)
   	{for(int i=1;i<10;i++)
   	{
   	// Digits count only while no helper runs. postowrite picks the target: 0 is the answer box, 1
   	// and 2 are the two numbers taken away in the take-away expression, and 3 and 4 are the two
   	// added numbers of the count-up row. For 13-5, the answer is 8, slot 1 expects 3, slot 2
   	// expects 2, slot 3 expects 5 and slot 4 expects 3.
   	if( e.getSource() ==button[i])
      	{
      	if(wait==false)
      	{
      	// Entering a digit first clears the rejected mark of the selected position; a wrong digit
      	// sets it again below.
      	iswrong[postowrite]=false;
		if(postowrite==0)
		{
		thegivenanswer=i;
		answerisgiven=true;
	  	// On a correct answer, play and home are disabled and the ending thread finishes the
	  	// round; ending raises wait itself.
	  	if(i==theDiff)
      	{	
      	playb.setEnabled(false );
      	homeb.setEnabled(false );
	  	button[i].setIcon(IconG[i]);
	  	answerOfOpLabel.setIcon(IconOpG[i]);
		new Thread( new ending() ).start();
		 // Only an unaided correct answer is recorded, as a success and a try; with help, a
		 // correct round leaves the history unchanged.
		 if(!hastakenhelp)
      	{	
		Dealwritehistoryfile(1,sirainfile[number1toOp][number2toOp]);
		}
		}
      	// A wrong answer is recorded as a try whether or not help was used.
      	if(i!=theDiff)
      	{	iswrong[0]=true;
      	answerOfOpLabel.setIcon(IconOpR[i]);
		Dealwritehistoryfile(2,sirainfile[number1toOp][number2toOp]);
		// wait is raised before the thread starts, so no help starts while "again" plays.
		wait=true;
		new Thread(new wronganswer()).start();
		} 
		}
		if(postowrite==1)
		{
		stringofpos[1]=Integer.toString(i);
		// Slot 1 wants the part of number1 above 10; when it is right, arc2Label and the count
		// label for 10 show the jump down to 10.
		if(i==number1toOp-10)
		{
		findtheposition(580,240,120,30);arc2Label.setBounds(xpos, ypos, xwidth,yheight);
		findtheposition(610,198,60,47);numberLabel[10].setBounds(xpos, ypos, xwidth,yheight);
		num2alastLabel.setIcon(IconOpG[i]);
		}
		else
		{
		iswrong[1]=true;
		arc2Label.setBounds(-1000,0,0,0);
		numberLabel[10].setBounds(-1000,0,0,0);
		num2alastLabel.setIcon(IconOpR[i]);
		}
		}
		if(postowrite==2)
		{
		stringofpos[2]=Integer.toString(i);
		// Slot 2 wants what remains of number2 after that first part, number2-(number1-10). For
		// every operation in the table this equals 10 minus the answer and lies in 1 to 8.
		if(i==number2toOp-number1toOp+10)
		{
		num2blastLabel.setIcon(IconOpG[i]);
		}
		else
		{
		num2blastLabel.setIcon(IconOpR[i]);
		iswrong[2]=true;
		}	
		}
		if(postowrite==3)
		{
		stringofpos[3]=Integer.toString(i);
		// Slot 3 wants the step from number2 up to 10.
		if(i==10-number2toOp)
		{
		
		num1OfHelp2Label.setIcon(IconHelpG[i]);
		}
		else
		{
		num1OfHelp2Label.setIcon(IconHelpR[i]);
		iswrong[3]=true;
		}
		}
		if(postowrite==4)
		{
		 stringofpos[4]=Integer.toString(i);
		// Slot 4 wants the step from 10 up to number1, the same value as slot 1.
		if(i==number1toOp-10)
		{
		num2OfHelp2Label.setIcon(IconHelpG[i]);
		}
		else
		{
		num2OfHelp2Label.setIcon(IconHelpR[i]);
		iswrong[4]=true;
		}	
		}
	//end of op numbers given
	}
	//end of wait
	}
	//end of i variable
	}
	//end of numbers
	}
	
	
	//TEACHERS
  	if(!wait&& e.getSource() == teacher1b )
  	{
  	// Teacher help sets caseofwrite to 0 and marks the round as helped as soon as the thread is
  	// started.
  	towrite=false;wait=true;caseofwrite=0;
	new Thread(new teacher1method()).start();
	hastakenhelp=true;
  	}
  	
  	if(!wait&& e.getSource() == teacher2b )
  	{
  	towrite=false;wait=true;caseofwrite=0;
	new Thread(new teacher2method()).start();
    hastakenhelp=true;
  	}

	if(!wait&& e.getSource() == towrite1b)
	{
	// Take-away writing mode: the operation is widened to number1 - [ ] - [ ] = [ ], with blank
	// slots 1 and 2 and the answer box moved to x 900, and the digits are turned off until a
	// position is clicked. Writing does not set hastakenhelp, so a correct answer here is still
	// recorded.
	towrite=true;
    ballLabel.setBounds(xballinitial,yballinitial,ballwidth,ballheight);
   	clearteacheraction();
   	buttonsnotenabled();
	instructions5b.setEnabled(true);
   	initialisearcs();
   	caseofwrite=1;
   	arc2Label.setBounds(-1000,0,0,0);
   	numberLabel[10].setBounds(-1000,0,0,0);
   	writeacted=true;
   	wherewriteanswer=2;
   	postowrite=3;
   	// 635 design pixels fits the longer expression that ends with the answer box at 900.
   	int OpperPanelwidth1=(int)(635*xpixel);
   	OpperPanel.setBounds(xOpperPanel, yOpperPanel,OpperPanelwidth1,OpperPanelheight);
   	answerOfOpLabel.setBounds(-1000,ynumLabel,numLabelwidth,numLabelheight);
   	findtheposition(560,265,50,42);
	num1lastLabel.setIcon(IconOpG[number1toOp]);num1lastLabel.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(620,265,45,38);opp1lastLabel.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(670,265,50,42);
	num2alastLabel.setIcon(whitenullIcon);num2alastLabel.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(730,265,45,38);opp2lastLabel.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(785,265,50,42);num2blastLabel.setIcon(whitenullIcon);num2blastLabel.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(845,265,45,38);equallastLabel.setBounds(xpos, ypos, xwidth,yheight);
	answerOfOpLabel.setIcon(whitenullIcon);answerOfOpLabel.setBounds((int)(900*xpixel),ynumLabel,numLabelwidth,numLabelheight);	
	}
	
	if(!wait&& e.getSource() == towrite2b)
	{
  	// Count-up writing mode: writeaddition shows number2 + ? = number1, and a second row [ ] + [ ]
  	// gets blank slots 3 and 4. The answer box stays in its usual place.
  	towrite=true;
   	ballLabel.setBounds(xballinitial,yballinitial,ballwidth,ballheight);
   	clearteacheraction();
   	writeaddition();
   	buttonsnotenabled();
   	instructions5b.setEnabled(true);
   	initialisearcs();
   	wherewriteanswer=0;
    answerOfOpLabel.setBounds(xanswerLabel,ynumLabel,numLabelwidth,numLabelheight);
   	answerOfOpLabel.setIcon(whitenullIcon);
   	OpperPanel.setBounds(xOpperPanel, yOpperPanel,OpperPanelwidth,OpperPanelheight);
	caseofwrite=2;
	findtheposition(1080,180,40,32);
 	num1OfHelp2Label.setIcon(whitenull2Icon);
	num1OfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	// The plus and equals labels share this spot; the plus label was added to the frame first, so
	// it paints on top.
	findtheposition(1128,180,40,32);addOfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);equalOfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(1176,180,40,32);num2OfHelp2Label.setIcon(whitenull2Icon);num2OfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	}

   
 	}
 	/**
 	 * Converts a design rectangle to screen pixels in the shared fields xpos, ypos, xwidth and
 	 * yheight. The setBounds call after it reads them, so the two calls must stay paired.
 	 */
 	public void findtheposition(int xpos1,int ypos1,int xwidth1,int yheight1 )
 	{
  	xpos=(int)(xpos1*xpixel);ypos=(int)(ypos1*ypixel);xwidth=(int)(xwidth1*xpixel);yheight=(int)(yheight1*ypixel);
 	}
   /**
    * Like findtheposition but for a size only: (xx, ii) design pixels times xpixel and ypixel go
    * into xIconWidth and yIconHeight.
    */
   public void findIconsizes(int xx,int ii)
   {
   xIconWidth=(int)(xx*xpixel);yIconHeight=(int)(ii*ypixel);
   }  
   /**
    * Returns true when g equals f or q, and false otherwise.
    */
   public boolean isnotperfect(int g,int f,int q)
 	{
 	boolean isnot=false;
	if (g==f || g==q){isnot=true;}
 	return isnot;
 	}
  /**
   * Chooses the next operation with weights taken from the history, reloading the file into tries
   * and successes first. Each tried operation gets 2 base slots, up to 10 more for its failure
   * rate, and up to 9 more for being tried less than the most-tried one; untried operations get
   * 15. A slot is drawn uniformly and redrawn while it names the previous operation.
   */
  public void thenumbersToOp()
 {
  	history.readhistoryfile();
 	//max value of tries
 	int maxtri=0;
 	// maxtri stays 0 when nothing has been tried, and every share is then 1.
 	for(int i=1;i<37;i++){if(maxtri<tries[i]){maxtri=tries[i];}}
 	float []shareoftries=new float[37];
 	for(int i=1;i<37;i++){if(maxtri>0){shareoftries[i]=(float)tries[i]/maxtri;}else{shareoftries[i]=1;}}
 	for(int i=1;i<37;i++)
     {
     //2 marks an operation that was never tried
     probabilitycorrect[i]=2;
		 // For example, 1 success in 4 tries gives 0.25.
		 if(tries[i]>0){probabilitycorrect[i]=(float)successes[i]/tries[i];}
     }
 	for(int i=1;i<2000;i++){siratochoice[i]=0;}
     int index=0;
       for(int i=1;i<37;i++)
       {
  		if(probabilitycorrect[i]!=2)
  		{
  		  //more entries for operations answered wrong more often
 		  int slotsforfailures=(int)(10*(1-probabilitycorrect[i]))+2;
  		  for(int m=1;m<slotsforfailures+1;m++){
  		  siratochoice[index+m]=i;}
  		  index+=slotsforfailures;
  		  
  		  //and for operations tried less often
  		  int slotsforfewtries=(int)(10*(1-shareoftries[i]));
  		  for(int m=1;m<slotsforfewtries+1;m++){
  		  siratochoice[index+m]=i;}
 		  index+=slotsforfewtries;
  		}
 		if(probabilitycorrect[i]==2)
  		{
  		  // Untried operations get 15 slots each, so they come up often until they have been
  		  // tried.
  		  for(int m=1;m<16;m++){
  		   siratochoice[index+m]=i;}
  		  index+=15;
  		}  
      }
       //randomly
      Random sirafortable=new Random();
         previouschoice=0;
          	// previousnum1 is 0 before the first round, so previouschoice stays 0; no slot holds
          	// 0, so nothing is rejected.
          	if(previousnum1>0)
          	{
          	previouschoice=sirainfile[previousnum1][previousnum2];
          	}
      int drawnop=37;
       	boolean thenumberisfinded=false;
        while(thenumberisfinded==false )
       	{
	    	// nextInt(index)+1 ranges over the filled slots 1 to index. Every operation holds at
	    	// least 2 slots, so there is always another operation to draw besides the previous
	    	// one.
	    	int drawnslot=sirafortable.nextInt( index )+1;
	      	drawnop=siratochoice[drawnslot];
	      	if(drawnop!=previouschoice)
	      	{thenumberisfinded=true;}
       	}
		number1toOp=num1ofOp[drawnop];
		number2toOp=num2ofOp[drawnop];
		theDiff=number1toOp-number2toOp;
		previousnum1=number1toOp;
	    previousnum2=number2toOp;
}
  /**
   * Shifts the operation panel and its five labels left by xmoveleft screen pixels from their home
   * positions.
   */
  public void OpperPanelMoveLeft(int xmoveleft)
  {
  OpperPanel.setBounds(xOpperPanel-xmoveleft,yOpperPanel ,OpperPanelwidth,OpperPanelheight);
  num1OfOpLabel.setBounds( xnum1Label-xmoveleft,ynumLabel ,numLabelwidth,numLabelheight);
  oppOfOpLabel.setBounds(xOpLabel-xmoveleft,yOpLabel ,OpLabelwidth,OpLabelheight);
  num2OfOpLabel.setBounds(xnum2Label-xmoveleft,ynumLabel,numLabelwidth,numLabelheight);
  equalOfOpLabel.setBounds(xequalLabel-xmoveleft,yOpLabel ,OpLabelwidth,OpLabelheight);
  answerOfOpLabel.setBounds( xanswerLabel-xmoveleft,ynumLabel ,numLabelwidth,numLabelheight);
  }
  /**
   * Shows number2 + [yellow blank] = number1 in the first help row, left to right with 100 ms
   * between items. It runs on the calling thread and blocks it for about 400 ms.
   */
  public void writeaddition()
 {
  try{
 	findtheposition(1080,120,40,32);num2OfHelp1Label.setIcon(IconHelpG[number2toOp]);num2OfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
 	Thread.sleep(100);
 	findtheposition(1128,120,40,32);addOfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
 	Thread.sleep(100);
 	findtheposition(1176,120,40,32);answerOfHelp1Label.setIcon(yellowIcon);answerOfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
 	Thread.sleep(100);
 	findtheposition(1224,120,40,32);equalOfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
 	Thread.sleep(100);
 	findtheposition(1272,120,40,32);num1OfHelp1Label.setIcon(IconHelpG[number1toOp]);num1OfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
 }catch(Exception e){}
  }
 
  /**
   * Only digits 1 to 9 are toggled, the same digits that writeopperation places.
   */
  public void buttonsenabled()
  {
  for(int i=1;i<10;i++){button[i].setEnabled(true);}  
  }
  public void buttonsnotenabled()
  {
  for(int i=1;i<10;i++){button[i].setEnabled(false);} 
  }
  /**
   * Starts a round: draws the operation, resets the round state and marks, raises wait and
   * disables the helpers, then redraws the empty number line and the boards. The step-by-step
   * display is handed to writeopperation, which enables input and clears wait when it is done.
   */
  public void imagesrun()
  {
   	thenumbersToOp();
   	for(int i=0;i<3;i++)	{iswrong[i]=false;stringofpos[i]="";}
   	hastakenhelp=false;
   	answerisgiven=false;
   	teacher1b.setEnabled(false);teacher2b.setEnabled(false);towrite1b.setEnabled(false);towrite2b.setEnabled(false);
   	wait=true;
   	teacheracted=false;
   	writeacted=false;
   	wherewriteanswer=0; 
   	postowrite=0;
   	theinstruction=0; 
   	for (int i=0;i<21;i++)
   	{
   		// Slot 10 keeps whatever icon it has; every other empty slot is reset.
   		if(i!=10){emptynumberlineLabel[i].setIcon(emptynumberlineIcon);}
   		circleLabel[i].setBounds(xofcircle[i], yofcircle,circlewidth,circleheight);	
   	}
   	pinakasLabel.setBounds(xpinakas,ypinakas,pinakaswidth,pinakasheight);
  	pinakas2Label.setBounds(xpinakas2,ypinakas2,pinakas2width,pinakas2height);
  	xball=xballinitial;   yball=yballinitial;initialisearcs();
  	answerOfOpLabel.setIcon(answerIcon);
    new Thread(new writeopperation()).start();
  }
  /**
   * Only screen 1 is handled: it hides every history row, the counters, the group chooser, the
   * info panel and arc2Label.
   */
  public void clearHistoryDisplay(int screennumber)
  	{
  	if (screennumber==1)
  	{
  	for (int i=1;i<37;i++)
   	{
   	numbersPanel[i].setBounds(-400,0,50,50);
	numbersLabel[i].setBounds(-400,0,50,50);
	numsuccessPanel[i].setBounds(-400,0,50,50);
	numsuccessLabel[i].setBounds(-400,0,50,50);
	successPanel[i].setBounds(-400,0,50,50);
	triesPanel[i].setBounds(-400,0,50,50);
    }
    for(int i=1;i<21;i++)
    {
    number2Label[i].setBounds(-400,0,50,50);
    numberLabel[i].setBounds(-400,0,50,50);
    }
  	explainPanel.setBounds(-1000,0,0,0);
  	explainLabel.setBounds(-1000,0,0,0);
  	explain2Label.setBounds(-1000,0,0,0);
    explain2PanelLabel.setBounds(-1000,0,0,0);
    for (int j=1;j<6;j++){firstdifNumPanelLabel[j].setBounds(-1000,0,0,0);
	firstdifNumLabel[j].setBounds(-1000,0,0,0);}
  	infoPanel.setBounds(-1000,0,540,30);
	infoLabel.setBounds(-1000,0,540,30);
	arc2Label.setBounds(-1000,0,0,0);
  	}
  	
  	}
  	/**
  	 * Builds the choices screen: a gray left half with the title, and a light gray right half with
  	 * the history buttons. Play is enabled; home and instruction buttons 1 to 5 get zero-size
  	 * bounds, which hides them without moving them.
  	 */
  	public void screenForChoices()
  	{
  	clearHistoryDisplay(1);
    playb.setEnabled(true);
    homeb.setBounds(0,0,0,0);
    instructions1b.setBounds(0,0,0,0);instructions2b.setBounds(0,0,0,0);instructions3b.setBounds(0,0,0,0);
	instructions4b.setBounds(0,0,0,0);instructions5b.setBounds(0,0,0,0);
    OpperPanel.setBounds(-1000,0,0,0);num1OfOpLabel.setBounds(-1000,0,0,0); 
    num2OfOpLabel.setBounds(-1000,0,0,0);bnum1OfOpLabel.setBounds(-1000,0,0,0);
    num1OfOpLabel.setBounds(-1000,0,0,0);
    bnum2OfOpLabel.setBounds(-1000,0,0,0);
 	answersPanelLabel.setBounds(-1000,0,0,0);
  	for (int i=0;i<21;i++)
   	{
   	numberforlineLabel[i].setBounds(-1000,0,0,0);
   	textnumberforlineLabel[i].setBounds(-1000,0,0,0);
   	emptynumberlineLabel[i].setBounds(-1000,0,0,0);
   	button[i].setBounds(-1000,0,0,0);
   	}
    backgroundPanel.setBounds(0,0,screenW/2,screenH);
    backgroundPanel.setBackground(Color.gray);
  	historyPanel.setBackground(Color.lightGray);
  	historyPanel.setBounds(screenW/2,0,screenW/2,screenH);
	findtheposition(740,20,150,30);
	
	historyb.setBounds(xpos, ypos, xwidth,yheight);
	
	findtheposition(910,20,250,30);newhistoryb.setBounds(xpos, ypos, xwidth,yheight);
  	findtheposition(55,100,550,70);
  	TittleLabel.setBounds(xpos, ypos, xwidth,yheight);
  	for (int l=1;l<3;l++)	
  	{
  	if(l==1){findtheposition(55,105,550,35);}else{findtheposition(55,130,550,35);}
  	lineofTittleLabel[l].setBounds(xpos, ypos, xwidth,yheight);
  	}
  	clearHistoryDisplay(1);
  }
  /**
   * Places the parts of the play scene that stay fixed during a round: the boards, the number line
   * with the texts 0 to 20, the teacher and writing buttons in the left column, cancel arcs and
   * instruction buttons 5 and 6 beside them, the ball and the decorations.
   */
  public void placeScreenOfplay()
  {
  	pinakasLabel.setBounds(xpinakas,ypinakas,pinakaswidth,pinakasheight);
  	pinakas2Label.setBounds(xpinakas2,ypinakas2,pinakas2width,pinakas2height);
  	numberlineLabel.setBounds(xnumberline,ynumberline,numberlinewidth,numberlineheight);
  	for (int i=0;i<21;i++)
   	{   	
   	textnumberforlineLabel[i].setText(Integer.toString(i));
   	numberforlineLabel[i].setBounds(xnumberforline[i],ynumberforline,numberforlinewidth,numberforlineheight);
   	textnumberforlineLabel[i].setBounds(xnumberforline[i],ynumberforline ,numberforlinewidth,numberforlineheight);
   	}
    teacher1b.setBounds(xteacher, yteacher1,teacherwidth,teacherheight);
    teacher2b.setBounds(xteacher, yteacher2,teacherwidth,teacherheight);
  	int yyteacher1=yteacher1+(int)(60*ypixel);
    towrite1b.setBounds(xteacher, yyteacher1,teacherwidth,teacherheight);
  	int yyteacher2=yteacher2+(int)(60*ypixel);
    towrite2b.setBounds(xteacher, yyteacher2,teacherwidth,teacherheight);
    instructions5b.setBounds(xteacher+(int)(60*xpixel), yyteacher2,teacherwidth  ,teacherheight);
    instructions5b.setEnabled(false);
	int yyteacher3=yteacher2+(int)(120*ypixel);
    cancelarcsb.setBounds(xteacher,yyteacher3,teacherwidth,teacherheight );
    instructions6b.setBounds(xteacher+(int)(60*xpixel), yyteacher3,teacherwidth  ,teacherheight);
    instructions6b.setEnabled(false);
    ballLabel.setBounds(xballinitial,yballinitial,ballwidth,ballheight);
    flowers1Label.setBounds(xflowers1,yflowers1,flowers1width,flowers1height);
    flowers2Label.setBounds(xflowers2,yflowers2,flowers2width,flowers2height);
    table1Label.setBounds(xtable1,ytable1,tablewidth,tableheight);
    table2Label.setBounds(xtable2,ytable2,tablewidth,tableheight);
	playb.setEnabled(true );
    homeb.setEnabled(true );
  }

  /**
   * Hides the choices screen, mostly by moving its widgets to negative x, and lays the wall over
   * the top 70% and the floor over the bottom 30%. It then places the circles and empty tick
   * slots, shows home, and starts the first round through imagesrun.
   */
  public void screenForPlay()
  {  
   clearHistoryDisplay(1);
   //positions,panels
   backgroundPanel.setBounds(-3000,0,0,0);
   historyPanel.setBounds(-3000,0,0,0);
   explain2Label.setBounds(-1000,0,0,0);
   explain2PanelLabel.setBounds(-1000,0,0,0);
   for (int j=1;j<6;j++){firstdifNumPanelLabel[j].setBounds(-1000,0,0,0);
   firstdifNumLabel[j].setBounds(-1000,0,0,0);}
   arc2Label.setBounds(-1000,0,0,0);
   numberschoiceLabel[1].setBounds(-1000,0,0,0);
  numberschoiceLabel[2].setBounds(-1000,0,0,0);
  historyb.setBounds(-400,0,0,0);newhistoryb.setBounds(-400,0,0,0);
  TittleLabel.setBounds(-1000,0,0,0);
  
  for (int l=1;l<3;l++)	{lineofTittleLabel[l].setBounds(-1000,0,0,0);}
   wallPanelLabel.setBounds(0,0,screenW,(int)(0.7*screenH));
   floorPanelLabel.setBounds(0,(int)(0.7*screenH),screenW,(int)(0.3*screenH));
   for (int i=0;i<21;i++)
   	{   	
   	circleLabel[i].setBounds(xofcircle[i],yofcircle, circlewidth,circleheight);
   	emptynumberlineLabel[i].setBounds(xemptynumberline[i],yemptynumberline,emptynumberlinewidth,emptynumberlineheight);
   	}
	 findtheposition(150,00,60,50);
	 
	 homeb.setBounds(xpos, ypos, xwidth,yheight);
    
   imagesrun();
  }
  /**
   * Zeros the in-memory counts, hides the history table and rewrites the file as 36 rows of 0,0.
   * HistoryData calls this when the file cannot be read or has no rows, so it must not read the
   * file itself.
   */
  public void initialiseHistory()
  {
	for (int i=1;i<37;i++)
	{
	numsuccessPanel[i].setBounds(-400,0,50,50);
	numsuccessLabel[i].setBounds(-400,0,50,50);
	numbersPanel[i].setBounds( 0,0,0,0);
	numbersLabel[i].setBounds( 0,0,0,0);
	successPanel[i].setBounds(-400,0,50,50);
	triesPanel[i].setBounds(-400,0,50,50);
	}
    explain2Label.setBounds(-1000,0,0,0);
    explain2PanelLabel.setBounds(-1000,0,0,0);
    for (int j=1;j<6;j++){firstdifNumPanelLabel[j].setBounds(-1000,0,0,0);
	firstdifNumLabel[j].setBounds(-1000,0,0,0);}
    arc2Label.setBounds(-1000,0,0,0);
	for(int i=1;i<21;i++)
	{
    number2Label[i].setBounds(-400,0,50,50);
    numberLabel[i].setBounds(-400,0,50,50);
	}
 	explainLabel.setBounds(-1000,0,0,0);
 	explainPanel.setBounds(-1000,0,0,0);
	for (int i=1;i<37 ;i++ )
	{successes[i]=0;tries[i]=0;}
	 // A separate HistoryData writes the file; its methods still use this frame's arrays and file
	 // name, so the effect is the same as with the shared instance.
	 HistoryData history = new HistoryData ();
	 history.openfile();
	 for (int i=1;i<37;i++)
  	{history.addRecord(0,0);}	
	history.closefile();
  }
  /**
   * Records one attempt for operation op, its sirainfile index. result == 1 counts a success as
   * well as a try; any other result counts only a try. The file is read first so the increment
   * applies to the stored counts, then all rows are rewritten.
   */
  public void Dealwritehistoryfile(int result,int op)
  {
		history.readhistoryfile();
		tries[op]++;
		if(result==1){successes[op]++;}
		// Rows 1 to 36 are rewritten from the arrays, which now hold the stored counts plus this
		// attempt.
		history.writehistoryfile(37);
  }
  /**
   * Shows the "choose first number" prompt and the five group labels in a row, 75 design pixels
   * apart starting at 955, and hides any rows already shown.
   */
  public void displayanswerchoices()
  {
  findtheposition(690,70,260,30);
  explain2Label.setBounds(xpos, ypos, xwidth,yheight);explain2PanelLabel.setBounds(xpos, ypos, xwidth,yheight);
  xpos+=(int)(265*xpixel);xwidth=(int)(75*xpixel);yheight=(int)(30*ypixel);
  for (int j=1;j<6;j++){firstdifNumPanelLabel[j].setBounds(xpos, ypos, xwidth,yheight);
  firstdifNumLabel[j].setBounds(xpos, ypos, xwidth,yheight);xpos+=(int)(75*xpixel);}
  clearanswerresults();
  }
  public void clearanswerresults()
  {
  	for (int i=1;i<37;i++){
  	numbersPanel[i].setBounds( -400,0,50,50);
   	numbersLabel[i].setBounds(-400,0,50,50);
    numsuccessPanel[i].setBounds(-400,0,50,50);
   	numsuccessLabel[i].setBounds(-400,0,50,50);
   	successPanel[i].setBounds(-400,0,50,50);
   	triesPanel[i].setBounds(-400,0,50,50);
   	}
  }
  /**
   * Lists the operations of one group (1 is first number 11, 2 is 12, 3 is 13, 4 is 14 or 15, 5 is
   * 16 to 18) as rows 42 design pixels apart, each with its text, a successes/tries count and a
   * bar. The counts are zeroed and reloaded from the file first. The groups hold 8, 7, 6, 9 and 6
   * operations.
   */
  public void displayHistory(int first)
  {
  	 for(int i=1;i<37;i++){tries[i]=0;successes[i]=0;}
 	  history.readhistoryfile();
 	  clearanswerresults();
 	  findtheposition(790,120,150,30);
 	  explainPanel.setBounds(xpos, ypos, xwidth,yheight);
 	  xpos=(int)(800*xpixel); explainLabel.setBounds(xpos, ypos, xwidth,yheight);
 	  int yvalue=(int)(42*ypixel);
 	  int xxwi=(int)(28*xpixel);
 	  int counter=0;
 for (int i=1;i<37;i++)
 {
	boolean isinbounds=false;
	// counter numbers the matching rows from 1 in operation order, and row k is placed k-1 rows
	// below y 170.
	if(first==1 && num1ofOp[i]==11){isinbounds=true;counter++;}
	if(first==2 && num1ofOp[i]==12){isinbounds=true;counter++;}
	if(first==3 && num1ofOp[i]==13){isinbounds=true;counter++;}
	if(first==4 && (num1ofOp[i]==14 || num1ofOp[i]==15)){isinbounds=true;counter++;}
	if(first==5 && (num1ofOp[i]==16 || num1ofOp[i]==17 || num1ofOp[i]==18) ){isinbounds=true;counter++;}
	if(isinbounds==true)
	{
     	findtheposition(690,170,80,35);
  		numbersPanel[i].setBounds(xpos, ypos+(counter-1)*yvalue, xwidth,yheight);
  		numbersLabel[i].setBounds(xpos, ypos+(counter-1)*yvalue, xwidth,yheight);
  		numbersLabel[i].setForeground(Color.blue);  
    	//successes / tries
    	findtheposition(790,170,150,35);
    	numsuccessPanel[i].setBounds(xpos, ypos+(counter-1)*yvalue, xwidth,yheight);
    	String successString=Integer.toString(successes[i]);
  	String triesString=Integer.toString(tries[i]);
  	numsuccessLabel[i].setFont(new Font ("Serif", Font.BOLD, xxwi) );
  	String suc_tries=successString+" / "+triesString+" "; 
  	numsuccessLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
  	numsuccessLabel[i].setVerticalAlignment(SwingConstants.CENTER); 
  	numsuccessLabel[i].setText(suc_tries);
  	numsuccessLabel[i].setForeground(Color.blue);  
  	numsuccessLabel[i].setBounds(xpos, ypos+(counter-1)*yvalue, xwidth,yheight);
    	//bar of successes over tries
    	findtheposition(960,170,350,35);
    	triesPanel[i].setBounds(xpos, ypos+(counter-1)*yvalue, xwidth,yheight);
    	successPanel[i].setBounds(-1000,0,0,0);
    	triesPanel[i].setBackground(Color.yellow);
    	// The bar is a yellow tries panel that turns red if any try failed, with a green success
    	// panel over it whose width is the success share; 3 successes in 4 tries give a green bar
    	// 0.75 as wide. Untried rows show only yellow.
    	if(tries[i]>0){
    	float s1=successes[i];float t1=tries[i];
    	if(t1>s1)
    	{triesPanel[i].setBackground(Color.red);}
    	xwidth=(int)((s1/t1)*xwidth);
    	successPanel[i].setBounds(xpos, ypos+(counter-1)*yvalue, xwidth,yheight);
    	}
    	
   	}
    	
	}
  } 
  /**
   * Reloads the counts from the file into tries and successes.
   */
  public void readhistory()
  {
  	history.readhistoryfile();
  } 
  /**
   * Handles clicks for every clickable label; mouseClicked tests the source against each one in
   * turn.
   */
  class theMouseListener extends MouseInputAdapter
    {public theMouseListener(){}
    public void mouseClicked(MouseEvent e)
    {
      	
      	// The sound switches work at any time, even while a helper runs; the helpers read
      	// withsound as they go.
      	if (e.getSource() == circle1Label )
		{
		circle1Label.setIcon(circledotIcon);
		circle2Label.setIcon(circleWIcon);
		withsound=true;
		}
      	if (e.getSource() == circle2Label )
		{
		circle1Label.setIcon(circleWIcon);
		circle2Label.setIcon(circledotIcon);
		withsound=false;
		}
      	
      	if (wait==false)
      	{
      	for(int i=0;i<21;i++)
      	{
      	if(e.getSource() == circleLabel[i])
      	{
      	cancelarcsb.setEnabled(true );
      	instructions6b.setEnabled(true);
      	circleisclicked=true;
      	// Drawing arcs: the first click picks a start circle and turns it green, and clicking it
      	// again cancels. Clicking another circle draws an arc from the start to it and makes that
      	// circle the new start, so arcs chain from tick to tick.
      	if(beginofnewarc==-1)
      	{
      	beginofnewarc=i;
      	circleLabel[i].setIcon(IconCircleG);
	    }
	   else
      	{
      	if(i==beginofnewarc)
      	{
      	//same circle clicked again
      	beginofnewarc=-1;
      	circleLabel[i].setIcon(IconCircleY);
      	}
      	else
      	{
      	int length=i-beginofnewarc; 
      	// Places the arc's top so that its bottom lines up with the circles' bottom edge; the
      	// height depends on the absolute length.
      	int yynewarc=yofcircle-arcIconheight[Math.abs(length)]+circleheight;	
      	  	if(length>0)
      	  	{
      		// Forward arc: starting at 3 and clicking 7 gives length 4, an arc four ticks wide
      		// that begins 7 pixels right of circle 3.
      		int xxxnewarc=xofcircle[beginofnewarc]+(int)(7*xpixel);
      		//arc forward
      		// Past 20 arcs the labels are used again from the first.
      		arcLabelsused=arcLabelsused%20+1;
      		arcLabel[arcLabelsused].setIcon(arcIcon[length]);
      		arcLabel[arcLabelsused].setBounds(xxxnewarc,yynewarc,arcIconwidth[length],arcIconheight[length]);
      		}
      		else
      		{
      		// Back arc: starting at 7 and clicking 3 gives length -4, and the image ends 7 pixels
      		// right of circle 7 and extends four ticks to the left.
      		int xxxnewarc=xofcircle[beginofnewarc]+(int)(7*xpixel)-arcIconwidth[-length];
      		//back arc
      		backarcLabelsused=backarcLabelsused%20+1;
      		backarcLabel[backarcLabelsused].setIcon(backarcIcon[-length]);
      		backarcLabel[backarcLabelsused].setBounds(xxxnewarc,yynewarc,arcIconwidth[-length],arcIconheight[-length]);
      		}
	  	circleLabel[beginofnewarc].setIcon(IconCircleY);
	  	beginofnewarc=i;
	  	circleLabel[i].setIcon(IconCircleG);      	    
	  	}
	  	}
		}
      	}
      	}
   		if(wait==false &&e.getSource() ==ballLabel  )
  		{
  		if(!wait)
  		{cancelarcsb.setEnabled(false );
      	instructions6b.setEnabled(false );
  		wait=true;
  		//if more than the half
  		double halfnum1=number1toOp*0.5;
  		if(halfnum1<number2toOp){new Thread( new ballcount2() ).start();}
  		else
  		{new Thread( new ballcount1() ).start();}
  		hastakenhelp=true;
  		}
   		}
   		for(int i=1;i<6;i++){
	// Clicks on a group label or on its panel both open that history group; these clicks are not
	// gated by wait.
	if(e.getSource() == firstdifNumLabel[i] || e.getSource() == firstdifNumPanelLabel[i] ){displayHistory(i);}
	}
		// Selecting the answer box: digits now go to the answer, and the box shows the input icon.
		// In a writing mode, a slot that was selected but left empty and is not rejected turns
		// white again.
		if (e.getSource() == answerOfOpLabel)
	{	
	postowrite=0;
	buttonsenabled();
	iswrong[0]=false;
	answerOfOpLabel.setIcon(answerIcon);
	if(caseofwrite>0)
	{
	// A slot holding a typed digit never equals the "" literal, so filled slots keep their digit.
	if(!iswrong[1] & stringofpos[1]==""){num2alastLabel.setIcon(whitenullIcon);}
	if(!iswrong[2] & stringofpos[2]==""){num2blastLabel.setIcon(whitenullIcon);}
	if(!iswrong[3] & stringofpos[3]==""){num1OfHelp2Label.setIcon(whitenull2Icon);}
	if(!iswrong[4] & stringofpos[4]==""){num2OfHelp2Label.setIcon(whitenull2Icon);}
	}
	}
	
	// Selecting writing slot 1: digits now go there, the answer box is blanked unless it shows a
	// rejected digit, and slot 2 is blanked if it was selected and left empty.
	if(towrite==true && e.getSource() == num2alastLabel)
	{
	stringofpos[1]="";
	iswrong[1]=false;
	postowrite=1;
	buttonsenabled();
	num2alastLabel.setIcon(answerIcon);
	iswrong[1]=false;
	if(!iswrong[0]){answerOfOpLabel.setIcon(whitenullIcon);}
	if(!iswrong[2] & stringofpos[2]=="" ){num2blastLabel.setIcon(whitenullIcon);}
	}
	
	// Same as slot 1, for slot 2, with slot 1 as the partner slot.
	if(towrite==true && e.getSource() == num2blastLabel)
	{
	stringofpos[2]="";
	iswrong[2]=false;
	postowrite=2;
	buttonsenabled();
	num2blastLabel.setIcon(answerIcon);
	if(!iswrong[0]){answerOfOpLabel.setIcon(whitenullIcon);}
	if(!iswrong[1]&stringofpos[1]==""){num2alastLabel.setIcon(whitenullIcon);}
	}
	
	// Same pattern for slot 3, with slot 4 as the partner slot, using the smaller blank icon.
	if(towrite==true && e.getSource() == num1OfHelp2Label)
	{
	stringofpos[3]="";
	iswrong[3]=false;
	postowrite=3;
	buttonsenabled();
	num1OfHelp2Label.setIcon(answerIcon);
	if(!iswrong[0]){answerOfOpLabel.setIcon(whitenullIcon);}
	if(!iswrong[4]&stringofpos[4]==""){num2OfHelp2Label.setIcon(whitenull2Icon);}
	}
	
	// Same pattern for slot 4, with slot 3 as the partner slot.
	if(towrite==true && e.getSource() == num2OfHelp2Label)
	{
	stringofpos[4]="";
	iswrong[4]=false;
	postowrite=4;
	buttonsenabled();
	num2OfHelp2Label.setIcon(answerIcon);
	if(!iswrong[0]){answerOfOpLabel.setIcon(whitenullIcon);}
	if(!iswrong[3]&stringofpos[3]==""){num1OfHelp2Label.setIcon(whitenull2Icon);}
	}
    }
  /**
   * The other mouse events are ignored.
   */
  public void mouseEntered(MouseEvent event){}
  public void mouseExited(MouseEvent event){}
  public void mousePressed(MouseEvent event){}
  public void mouseReleased(MouseEvent event){}
  }

  //writehistory and readhistory HISTORY DATA
   class HistoryData 
{ 
  /**
   * HistoryData reads and writes the history as one "tries,successes" line per operation index,
   * moving the counts through the frame's arrays. It keeps the file writer here, while the reader
   * is the frame's input field.
   */
  private Formatter output;
  
  /**
   * Opens the history file for writing through a Formatter, which truncates an existing file. If
   * that fails, it returns 1 and leaves output null, and addRecord then writes nothing.
   */
  public int openfile()
  {
 try
		  {
			File dataFile = DataPaths.getDataFile("Files/" + filenameSt);
			output = new Formatter(dataFile);
		  }
		  catch (Exception e)
		  {
			output=null;
			return 1;
		  }
  return 0;
  }
  /**
   * Closes and drops the writer, and does nothing when none is open.
   */
  public void closefile()
  {
  	if (output!= null)
  	{
  	  output.close();
  	  output=null;
  	}
  }	
  
  
  /**
   * Opens the file for UTF-8 reading into the frame's input; if the file is not found, it sets
   * input to null and returns 1.
   */
  public int openfileRead()
  {
 try
		  {
			File dataFile = DataPaths.getDataFile("Files/" + filenameSt);
			input = new Scanner(dataFile, "UTF-8");
		  }
		  catch (FileNotFoundException e)
		  {
		input=null;
		return 1;
		  }
  return 0;
  }
  /**
   * Closes and drops the reader, and does nothing when none is open.
   */
  public void closefileRead()
  {
  	if (input!= null)
  	{
  	  input.close();
  	  input=null;
  	}
  }	
  /**
   * The Scanner is the frame's field input, which readRecords and closefileRead use. If the file
   * can't be opened, it is recreated with zero rows through initialiseHistory().
   */
  public void readhistoryfile()
  {
  	int g=openfileRead();
 	if(g==0)
 	{
  	  readRecords();
  	  closefileRead();
    }
    else{initialiseHistory();}
  }
  
  /**
   * Truncates the file and rewrites rows 1 to b-1 as "tries,successes". If the file cannot be
   * opened, the rows are skipped without a message.
   */
  public void writehistoryfile(int b )
  {
  	openfile();
  	for (int i=1;i<b;i++)
  	{addRecord(tries[i],successes[i]);}
    closefile();
  }
  /**
   * Line m, counting non-empty lines from 1, fills index m: the part before the comma becomes
   * tries and the part after it successes, each trimmed. A line with no comma still uses up its
   * index. A field that is not an integer makes parseInt throw out of the method.
   */
  public void readRecords()
  {
   String fileLine;
   int m=0;
    if(input==null){initialiseHistory();
    return;
  	}
   while (input.hasNextLine())
   {
    fileLine= input.nextLine();
    if(fileLine.length()==0){continue;}
    m++;
    int comma=fileLine.indexOf(',');
    if(comma<0){continue;}
    String one=fileLine.substring(0,comma).trim();
    tries[m]=Integer.parseInt(one);
    String two=fileLine.substring(comma+1).trim();
    successes[m]=Integer.parseInt(two);
   }
   // A file with no non-empty line at all is reset to zeros.
   if(m==0){initialiseHistory();}
  }

/**
 * Writes one row; any exception is shown in a dialog rather than thrown.
 */
public void addRecord(int tri,int suc)
	{
	  try
	  {
		if(output==null)
		{
			return;
		}
		output.format("%d,%d%n", tri, suc);
	  }
	  catch (Exception e)
	  {
		 JOptionPane.showMessageDialog(null, "ERROR in addRecord:\n"+ e.toString());
        }
    }
 } 

  /**
   * Round presentation thread: places digit buttons 1 to 9, disabled, then shows number1, the
   * minus sign, number2 (briefly as the input icon), the equals sign and the answer box with short
   * pauses. After the spoken prompt on the first round with sound, it places instruction buttons 1
   * to 4, enables the helpers and digits, and clears the wait that imagesrun raised.
   */
  class writeopperation implements Runnable
  {
 public void run()
 {
   	
   	int xButtons=(int)(366*xpixel);
   	int yButtons=(int)(620*ypixel);
   	int   xButtonWidth=(int)(54*xpixel),yButtonHeight=(int)(40*ypixel);
   	int xx_Diff=(int)(70*xpixel);
		int xb=xButtons-(int)(20*xpixel);
   	try{
   		
   	for(int i=1;i<10;i++){
   	// Button i sits at 366+70*(i-1) design pixels, so digit 9 starts at 926.
   	button[i].setBounds(xButtons+((i-1)*xx_Diff),yButtons -(int)(15*ypixel), xButtonWidth,yButtonHeight);
   	}
   	buttonsnotenabled();
	answersPanelLabel.setBounds(xb,(int)(594*ypixel),(int)(654*xpixel)  ,(int)(60*ypixel));
	OpperPanel.setBounds(xOpperPanel, yOpperPanel,OpperPanelwidth,OpperPanelheight);
	num1OfOpLabel.setIcon(IconOpG[number1toOp]);
   	Thread.sleep(1000);
   	num1OfOpLabel.setBounds(xnum1Label,ynumLabel,numLabelwidth,numLabelheight);
   	Thread.sleep(200);oppOfOpLabel.setBounds(xOpLabel,yOpLabel,OpLabelwidth,	OpLabelheight);
   	Thread.sleep(200);num2OfOpLabel.setIcon(answerIcon);num2OfOpLabel.setBounds(xnum2Label,ynumLabel,numLabelwidth,numLabelheight);
   	Thread.sleep(200);
   	num2OfOpLabel.setIcon(IconOpG[number2toOp]);
   	equalOfOpLabel.setBounds(xequalLabel,yOpLabel,OpLabelwidth,OpLabelheight);
   	Thread.sleep(200);
   	answerOfOpLabel.setIcon(answerIcon);
   	answerOfOpLabel.setBounds(xanswerLabel,ynumLabel,numLabelwidth,numLabelheight);
   	Thread.sleep(500);
   	for (int i=1;i<21;i++)
  	{
	circleLabel[i].setIcon(IconCircleY);
  	}
  	// The prompt plays once per frame and only if sound is on at that point; otherwise firsttime
  	// stays true for a later round.
  	if(withsound&firsttime){Sound.play("Files/Sounds/answerorbuttonsorball.wav");Thread.sleep(5000);firsttime=false;}else{Thread.sleep(500);}
  	findtheposition(140,480,50,40);instructions1b.setBounds(xpos, ypos, xwidth,yheight);
  	findtheposition(290,480,50,40);instructions4b.setBounds(xpos, ypos, xwidth,yheight);
  	findtheposition(1020,480,50,40);instructions2b.setBounds(xpos, ypos, xwidth,yheight);
  	findtheposition(1170,480,50,40);instructions3b.setBounds(xpos, ypos, xwidth,yheight);
  	//buttons
	instructions1b.setEnabled(true);instructions2b.setEnabled(true);instructions3b.setEnabled(true);instructions4b.setEnabled(true);
	teacher1b.setEnabled(true);teacher2b.setEnabled(true);towrite1b.setEnabled(true);towrite2b.setEnabled(true);
	buttonsenabled();
   	wait=false;
   	}catch(Exception e){}
   }
  }
  
  
  /**
   * Counting-back helper: the ball rolls in, jumps from 0 to number1 along the line, then hops
   * back one tick at a time number2 times, showing the count and a one-tick back arc on each hop.
   * It ends by clearing wait and the arcs and re-enabling the helper buttons.
   */
  class ballcount1 implements Runnable
  {
  public void run()
 {
 	initialisearcs();float step1=6*xpixel;
   	try{
   	// If a teacher or writing mode had acted, its labels are cleared, and the answer box and
   	// operation panel return to their usual place.
   	if(teacheracted || writeacted)
   	{	
   	clearteacheraction();
  	initialisearcs();
  	answerOfOpLabel.setBounds(xanswerLabel,ynumLabel,numLabelwidth,numLabelheight);
   	postowrite=0;
   	OpperPanel.setBounds(xOpperPanel, yOpperPanel,OpperPanelwidth,OpperPanelheight);
	}
	makebuttonsfalse();
    ballLabel.setBounds(xballinitial,yballinitial,ballwidth,ballheight);
    wherewriteanswer=0;
   	// Roll-in: 12 frames of 6 design pixels each, 50 ms apart.
   	for (int i=1;i<13;i++)
   	{
   	xball=xballinitial+((int)(i*step1));yball=yballinitial;
   	ballLabel.setBounds(xball,yball,ballwidth,ballheight);
   	Thread.sleep(50);
	}
	if(withsound){
	Sound.play("Files/Sounds/goto.wav");
	Thread.sleep(900);
	String arn=Integer.toString(number1toOp);
	Sound.play("Files/Sounds/N"+arn+".wav");
	Thread.sleep(700);
	Sound.play("Files/Sounds/Iwilldo.wav");
	Thread.sleep(850);
	String brn=Integer.toString(number2toOp);
	Sound.play("Files/Sounds/N"+brn+".wav");
	Thread.sleep(800);
	if(number2toOp>1)
	{
	Sound.play("Files/Sounds/steps.wav");Thread.sleep(600);
	}else{Sound.play("Files/Sounds/step.wav");Thread.sleep(500);}
	Sound.play("Files/Sounds/toback.wav");
	Thread.sleep(4000);}
	Thread.sleep(1000);
   	//jump up to the first number
   	int xxxball=xnumberforline[0];int yyyball=yball;float addx=(45*xpixel)/12;
   	// Jump from tick 0 to tick number1: about 12*number1 frames of 45/12 design pixels each, half
   	// rising and half falling. For 13, Slowdown1 is 78 and Slowdown3 is 13, so each frame rises or
   	// falls one ypixel (a peak of about 78 ypixel) and lasts 180/13 = 13 ms. The two small-number
   	// adjustments do not apply to first numbers 11 to 18.
   	int Slowdown1=6*number1toOp;
   	int Slowdown3=number1toOp;
   	
   	if(number1toOp<5){Slowdown3=number1toOp+2;}
   	if(number1toOp==5){Slowdown3=number1toOp+1;}
   	
   	float addy=(6*Slowdown3*ypixel)/Slowdown1;
   	for (int i=1;i<Slowdown1+2;i++)
   	{
    int addxi=(int)(i*addx);int addyi=(int)(i*addy);
    xball=xxxball+addxi;yball=yyyball-addyi;
   	ballLabel.setBounds(xball,yball,ballwidth,ballheight);
   	Thread.sleep(180/Slowdown3);
   	}
   	int xxxball1=xball;int yyyball1=yball;
   	for (int i=1;i<Slowdown1+1;i++)
   	{
    int addxi=(int)(i*addx);int addyi=(int)(i*addy);
    xball=xxxball1+addxi;yball=yyyball1+addyi;
   	ballLabel.setBounds(xball,yball,ballwidth,ballheight);
   	Thread.sleep(180/Slowdown3);
   	}
   	int xxxball2=xball;
   	
   	String argument=Integer.toString(number1toOp);
   	Sound.play("Files/Sounds/N"+argument+".wav");
   	Thread.sleep(300);
   	ballLabel.setIcon(ballWIcon);
   	// One arc of length number1 from the start of the line shows the jump.
   	int yynumberline=yarcLabel-arcLabelheight[number1toOp];
   	arcLabelsused++;
   	arcLabel[arcLabelsused].setIcon(arcIcon[number1toOp]);
  	arcLabel[arcLabelsused].setBounds(xarcLabel,yynumberline,arcLabelwidth[number1toOp],arcLabelheight[number1toOp]);
  	//step back one by one
  	float add1=3.75F;float add2=3;
    	for (int i=1;i<number2toOp+1;i++)
   	{
   	int xxxx2=xnumberforline[number1toOp];
   	// Hop i starts from tick number1 moved left by i-1 tick widths.
   	if(i>1)
   	{
   	xxxx2=xnumberforline[ number1toOp]-arcLabelwidth[i-1];
   	}
   	int yyyy=yballinitial;
   	for (int j=1;j<6;j++)
   	{
   	int add1i=(int)(j*add1);
   	int add2i=(int)(j*add2);
   	xball=xxxx2-add1i;yball=yyyy-add2i;
   	ballLabel.setBounds(xball,yball,ballwidth,ballheight);
   	Thread.sleep(50);
   	}
   	int yyyy2=yball;
    for (int j=1;j<6;j++)
   	{
   	int add1i=(int)((j+5)*add1);
   	int add2i=(int)(j*add2);
   	xball=xxxx2-add1i;yball=yyyy2+add2i;
   	ballLabel.setBounds(xball,yball,ballwidth,ballheight);
   	Thread.sleep(50);
   	// The ball switches to its second image near the end of the fall. On landing, the running
   	// count i appears, the tick reached (number1-i) is spoken, and a one-tick back arc is drawn
   	// over the gap just crossed.
   	if(j==4)
   	{
   	ballLabel.setIcon(ballRIcon);
   	}
   	if(j==5)
   	{
   	numberLabel[i].setBounds(xxxball2,(int)(50*xpixel),(int)(60*xpixel),(int)(47*ypixel));
	String argument1=Integer.toString(number1toOp-i);
	Sound.play("Files/Sounds/N"+argument1+".wav");
   	// The back arc sits at tick number1-i; for 13-5, the third hop draws it at tick 10.
   	int xxxx=xarcLabel+(int)((number1toOp-i)*45*xpixel);
   	int yyarc=yarcLabel-arcLabelheight[1];
   	backarcLabelsused++;
   	backarcLabel[backarcLabelsused].setIcon(backarcIcon[1]);
  	backarcLabel[backarcLabelsused].setBounds(xxxx,yyarc,arcLabelwidth[1],arcLabelheight[1]);
   	}
   	}
   	Thread.sleep(800);
   	// The count label is hidden before the next hop; index i+1 is hidden too and stays within
   	// range because number2 is at most 9.
   	numberLabel[i].setBounds(-1000,0,0,0);
   	ballLabel.setIcon(ballWIcon);
   	numberLabel[i+1].setBounds(-1000,0,0,0);
   	}
	if(withsound){Sound.play("Files/Sounds/answernow.wav");}
   	Thread.sleep(2000);
   	// wait is cleared here on the normal path; makebuttonstrue below runs even if the try block
   	// exits early.
   	wait=false;
   	ballLabel.setBounds(xballinitial,yballinitial,ballwidth,ballheight);
   	initialisearcs();
 	}catch(Exception e){}
 	makebuttonstrue();
  }}
  /**
   * Counting-up helper: explains counting from number2 to number1, writes the number2 + ? =
   * number1 row and jumps the ball to number2. It then hops forward one tick at a time
   * number1-number2 times, showing and speaking the count i on each hop and drawing a one-tick
   * forward arc.
   */
  class ballcount2 implements Runnable
  {
  public void run()
 {
 	initialisearcs();float step1=6*xpixel;
   	try{
   	if(withsound){
	Sound.play("Files/Sounds/because.wav");
	Thread.sleep(600);
	String arn=Integer.toString(number2toOp);Sound.play("Files/Sounds/N"+arn+".wav");Thread.sleep(800);
	Sound.play("Files/Sounds/closerto.wav");Thread.sleep(1400);
	String brn=Integer.toString(number1toOp);
	Sound.play("Files/Sounds/N"+brn+".wav");Thread.sleep(1000);
	Sound.play("Files/Sounds/parasto.wav");Thread.sleep(1000);Sound.play("Files/Sounds/N0.wav");
	Thread.sleep(800);
	Sound.play("Files/Sounds/useplus.wav");
	Thread.sleep(2400);}
   	if(teacheracted || writeacted)
   	{	
   	clearteacheraction();
  	answerOfOpLabel.setBounds(xanswerLabel,ynumLabel,numLabelwidth,numLabelheight);
   	postowrite=0;
   	OpperPanel.setBounds(xOpperPanel, yOpperPanel,OpperPanelwidth,OpperPanelheight);
	}
	// The count-up row is written before the animation, and the digit and helper buttons stay
	// disabled while it runs.
	writeaddition();
	makebuttonsfalse();
    ballLabel.setBounds(xballinitial,yballinitial,ballwidth,ballheight);
    
    wherewriteanswer=0;
   	for (int i=1;i<13;i++)
   	{
   	xball=xballinitial+((int)(i*step1));yball=yballinitial;
   	ballLabel.setBounds(xball,yball,ballwidth,ballheight);
   	Thread.sleep(50);
	}
	if(withsound){
	Sound.play("Files/Sounds/goto.wav");
	Thread.sleep(900);
	String arn=Integer.toString(number2toOp);
	Sound.play("Files/Sounds/N"+arn+".wav");
	Thread.sleep(700);
	Sound.play("Files/Sounds/count.wav");
	Thread.sleep(3050);
	String brn=Integer.toString(number1toOp);
	Sound.play("Files/Sounds/N"+brn+".wav");
	Thread.sleep(800);
	Sound.play("Files/Sounds/isanswer.wav");
	Thread.sleep(1600);}
	Thread.sleep(1000);
   	//jump up to the second number
   	int xxxball=xnumberforline[0];int yyyball=yball;float addx=(45*xpixel)/12;
   	// Jump to number2 with the same scheme as ballcount1, but with 100 ms divided among the
   	// frames. Small values are slowed and raised: for 3, Slowdown3 becomes 5, so each of the 18
   	// frames per half moves 5/3 ypixel vertically (a peak of about 30 ypixel) and lasts 20 ms. A 5
   	// gives Slowdown3 6.
   	int Slowdown1=6*number2toOp;
   	int Slowdown3=number2toOp;
   	
   	if(number2toOp<5){Slowdown3=number2toOp+2;}
   	if(number2toOp==5){Slowdown3=number2toOp+1;}
   	
   	float addy=(6*Slowdown3*ypixel)/Slowdown1;
   	for (int i=1;i<Slowdown1+2;i++)
   	{
    int addxi=(int)(i*addx);int addyi=(int)(i*addy);
    xball=xxxball+addxi;yball=yyyball-addyi;
   	ballLabel.setBounds(xball,yball,ballwidth,ballheight);
   	Thread.sleep(100/Slowdown3);
   	}
   	int xxxball1=xball;int yyyball1=yball;
   	for (int i=1;i<Slowdown1+1;i++)
   	{
    int addxi=(int)(i*addx);int addyi=(int)(i*addy);
    xball=xxxball1+addxi;yball=yyyball1+addyi;
   	ballLabel.setBounds(xball,yball,ballwidth,ballheight);
   	Thread.sleep(100/Slowdown3);
   	}
   	int xxxball2=xball;
   	
   	String argument=Integer.toString(number2toOp);
   	Sound.play("Files/Sounds/N"+argument+".wav");
   	Thread.sleep(300);
   	ballLabel.setIcon(ballWIcon);
   	int yynumberline=yarcLabel-arcLabelheight[number2toOp];
   	arcLabelsused++;
   	arcLabel[arcLabelsused].setIcon(arcIcon[number2toOp]);
  	arcLabel[arcLabelsused].setBounds(xarcLabel,yynumberline,arcLabelwidth[number2toOp],arcLabelheight[number2toOp]);
  	//step forward one by one up to the first number
  	float add1=(45*xpixel)/12;float add2=3;
    	// The hops cover number1-number2 ticks, which is the answer; each hop is 12 frames of
    	// 45/12 design pixels, exactly one tick.
    	for (int i=1;i<number1toOp-number2toOp+1;i++)
   	{
   	// Hop i starts i-1 tick widths right of number2.
   	int xxxx2=xnumberforline[number2toOp]+(i-1)*arcLabelwidth[1];
   	
   	int yyyy=yballinitial;
   	for (int j=1;j<7;j++)
   	{
   	int add1i=(int)(j*add1);
   	int add2i=(int)(j*add2);
   	xball=xxxx2+add1i;yball=yyyy-add2i;
   	ballLabel.setBounds(xball,yball,ballwidth,ballheight);
   	Thread.sleep(50);
   	}
   	int yyyy2=yball;
    for (int j=1;j<7;j++)
   	{
   	int add1i=(int)((j+6)*add1);
   	int add2i=(int)(j*add2);
   	xball=xxxx2+add1i;yball=yyyy2+add2i;
   	ballLabel.setBounds(xball,yball,ballwidth,ballheight);
   	Thread.sleep(50);
   	if(j==5)
   	{
   	ballLabel.setIcon(ballRIcon);
   	}
   	if(j==6)
   	{
   	numberLabel[i].setBounds(xxxball2,(int)(50*xpixel),(int)(60*xpixel),(int)(47*ypixel));
	String argument1=Integer.toString(i);
	Sound.play("Files/Sounds/N"+argument1+".wav");
   	// The forward one-tick arc starts at tick number2+i-1, the tick the hop left from.
   	int xxxx=xarcLabel+(int)((number2toOp+i-1)*45*xpixel);
   	int yyarc=yarcLabel-arcLabelheight[1];
   	arcLabelsused++;
   	arcLabel[arcLabelsused].setIcon(arcIcon[1]);
  	arcLabel[arcLabelsused].setBounds(xxxx,yyarc,arcLabelwidth[1],arcLabelheight[1]);
   	}
   	}
   	Thread.sleep(800);
   	numberLabel[i].setBounds(-1000,0,0,0);
   	ballLabel.setIcon(ballWIcon);
   	numberLabel[i+1].setBounds(-1000,0,0,0);
   	}
	if(withsound){Sound.play("Files/Sounds/answernow.wav");}
   	Thread.sleep(2000);
   	wait=false;
   	initialisearcs();
   	ballLabel.setBounds(xballinitial,yballinitial,ballwidth,ballheight);
 	}catch(Exception e){}
 	makebuttonstrue();
  }
  }
  
  /**
   * Clears the play area after a round: the digit buttons go off screen with their IconY faces
   * back, and the arcs, ball, helper and operation labels are hidden. The instruction and teacher
   * buttons are disabled, and play and home are enabled for the next round.
   */
  public void clearScreenOfplay()
  {
	for(int i=1;i<21;i++)
    {
    button[i].setBounds(-1000,0,0,0);
    button[i].setIcon(IconY[i]);
    }
    answersPanelLabel.setBounds(-1000,0,0,0);
	// Only circles 0 to 10 get the unselected icon here, while initialisearcs resets all 21.
	for (int i=0;i<11;i++){	circleLabel[i].setIcon(IconCircleY);}
	for(int i=1;i<21;i++)
  	{
  	arcLabel[i].setBounds(-1000,0,0,0);
  	backarcLabel[i].setBounds(-1000,0,0,0);
	}
	ballLabel.setBounds(-1000,0,0,0); 	
	//instr
	towrite1b.setBounds(-1000,0,0,0);towrite2b.setBounds(-1000,0,0,0);
	instructions6b.setBounds(-1000,0,0,0);cancelarcsb.setBounds(-1000,0,0,0);
	//op
	num1OfOpLabel.setBounds(-1000,0,0,0);num2OfOpLabel.setBounds(-1000,0,0,0);
    oppOfOpLabel.setBounds(-1000,0,0,0);
    equalOfOpLabel.setBounds(-1000,0,0,0);
	answerOfOpLabel.setBounds(-1000,0,0,0);
	bnum1OfOpLabel.setBounds(-1000,0,0,0);
	bnum2OfOpLabel.setBounds(-1000,0,0,0);boppOfOpLabel.setBounds(-1000,0,0,0);	
	bequalOfOpLabel.setBounds(-1000,0,0,0);	
	OpperPanel.setBounds(-1000,0,0,0);
	//help
	clearteacheraction();	
    for(int i=1;i<11;i++)
    {
    numberLabel[i].setBounds(-1000,0,0,0);
    number2Label[i].setBounds(-1000,0,0,0);
    }
    //INSTRUCTIONS
  	instructions1b.setEnabled(false);instructions2b.setEnabled(false);instructions3b.setEnabled(false);
  	instructions4b.setEnabled(false);instructions5b.setEnabled(false);instructions6b.setEnabled(false);cancelarcsb.setEnabled(false );teacher1b.setEnabled(false);teacher2b.setEnabled(false);
	playb.setEnabled(true);
	homeb.setEnabled(true);  
  }
/**
 * Ending after a correct answer: it names the result, praises (bravo without help, correct with
 * help), removes the helpers and clears the play area. wait stays true, and the next round starts
 * only from the play button, which clearScreenOfplay re-enables.
 */
class ending implements Runnable
  {
  public void run()
 	{
   	
   	try{
	wait=true;
	instructions1b.setEnabled(false);instructions2b.setEnabled(false);instructions3b.setEnabled(false);instructions4b.setEnabled(false);
	instructions5b.setEnabled(false);instructions6b.setEnabled(false);cancelarcsb.setEnabled(false );
   	buttonsnotenabled();
   	String argument=Integer.toString(theDiff);
 	Sound.play("Files/Sounds/N"+argument+".wav");
 	Thread.sleep(800);
 	if(hastakenhelp==false)
	{
   	Sound.play("Files/Sounds/bravo.wav");}else{Sound.play("Files/Sounds/correct.wav");}
   	ballLabel.setBounds(-1000,0,0,0);
   	teacher1b.setBounds(-1000,0,0,0);teacher2b.setBounds(-1000,0,0,0);towrite1b.setBounds(-1000,0,0,0);
	towrite2b.setBounds(-1000,0,0,0);instructions5b.setBounds(-1000,0,0,0);instructions6b.setBounds(-1000,0,0,0);
	cancelarcsb.setBounds(-1000,0,0,0);
   	Thread.sleep(1500);
   	clearScreenOfplay();
	}catch(Exception e){}
	}
   }
  
   /**
    * Take-away through 10, for example 13-5: an arc 0 to 13, a back arc 13 to 10 labelled 3, a
    * first help row 13 - 3 = 10 and a second row 5 = 3 + 2. Then comes a back arc 10 to 8 labelled
    * 2 and the expression 13 - 3 - 2 = [ ], with the answer box left empty at x 900 for the user.
    */
   class teacher1method implements Runnable
  {
 public void run()
 {
 
 	wherewriteanswer=2;
  answerOfOpLabel.setIcon(answerIcon);
 	clearteacheraction();
 	initialisearcs();
 	
 	
 	float step1=6*xpixel;
   	try{
	makebuttonsfalse();
	Thread.sleep(1000);
	ballLabel.setBounds(xballinitial,yballinitial,ballwidth,ballheight);
   	// ar-10 and br-(ar-10) are both between 1 and 8 for every operation in the table, so every
   	// icon and label index below stays in range.
   	int ar=number1toOp;int br=number2toOp;
   	int OpperPanelwidth1=(int)(630*xpixel);
   	OpperPanel.setBounds(xOpperPanel, yOpperPanel,OpperPanelwidth1,OpperPanelheight);
	if(withsound){Sound.play("Files/DSounds/takeaway.wav");
	Thread.sleep(2150);
	String argA=Integer.toString(ar);
	Sound.play("Files/Sounds/N"+argA+".wav");
	Thread.sleep(800);
	Sound.play("Files/DSounds/tobecome.wav");
	Thread.sleep(950);
	Sound.play("Files/Sounds/N10.wav");}
	int xxx=xarcLabel;int yyy=yarcLabel-arcLabelheight[ar];
   	arcLabelsused++;
   	arcLabel[arcLabelsused].setIcon(arcIcon[ar]);
  	arcLabel[arcLabelsused].setBounds(xxx,yyy,arcLabelwidth[ar],arcLabelheight[ar]);
   	Thread.sleep(1000);
	// The first back arc starts at tick 10 and spans ar-10 ticks, covering 10 to ar, and its count
	// label sits over its middle.
	int xxx2=xarcLabel+arcLabelwidth[10];int xxxx3=xxx2+arcLabelwidth[ar-10]/2-(int)(30*xpixel);int yyy2=yarcLabel-arcLabelheight[ar-10];
   	backarcLabelsused++;
   	backarcLabel[backarcLabelsused].setIcon(backarcIcon[ar-10]);
  	backarcLabel[backarcLabelsused].setBounds(xxx2,yyy2,arcLabelwidth[ar-10],arcLabelheight[ar-10]);
  	numberLabel[ar-10].setBounds(xxxx3,(int)(60*ypixel),(int)(60*xpixel),(int)(47*ypixel));
  	String nn2="Files/Sounds/N"+Integer.toString(ar-10)+".wav";
  	if(withsound){Sound.play(nn2);}
  	Thread.sleep(1800);
	// First help row: ar - (ar-10) = 10, for example 13 - 3 = 10.
	findtheposition(1080,120,40,32);num1OfHelp1Label.setIcon(IconHelpG[ar]);num1OfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(1128,120,40,32);minusOfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(1176,120,40,32);num2OfHelp1Label.setIcon(IconHelpG[ar-10]);num2OfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(1224,120,40,32);equalOfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
	answerOfHelp1Label.setIcon(IconHelpG[10]);findtheposition(1272,120,40,32);answerOfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
	Thread.sleep(800);
	
	//ANSWER
    answerOfOpLabel.setBounds(-1000,0,0,0);
    
	// The widened expression begins as ar - (ar-10), filled into the new left slots of the
	// operation row.
	num1lastLabel.setIcon(IconOpG[ar]);findtheposition(560,265,50,42);num1lastLabel.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(620,265,45,38);opp1lastLabel.setBounds(xpos, ypos, xwidth,yheight);			
	findtheposition(670,265,50,42);num2alastLabel.setIcon(IconOpG[ar-10]);num2alastLabel.setBounds(xpos, ypos, xwidth,yheight);
	Thread.sleep(700);
	
	findtheposition(580,240,120,30);arc2Label.setBounds(xpos, ypos, xwidth,yheight);
    findtheposition(610,198,60,47);numberLabel[10].setBounds(xpos, ypos, xwidth,yheight);			
	//helppanel
	findtheposition(1080,180,40,32);num1OfHelp2Label.setIcon(IconHelpG[br]);num1OfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(1128,180,40,32);equalOfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(1176,180,40,32);num2OfHelp2Label.setIcon(IconHelpG[ar-10]);num2OfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(1224,180,40,32);addOfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	answerOfHelp2Label.setIcon(IconHelpG[br-(ar-10)]);findtheposition(1272,180,40,32);answerOfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	Thread.sleep(1000);
	if(withsound){Sound.play("Files/DSounds/separate.wav");
	Thread.sleep(1000);
	String argA=Integer.toString(br);
	Sound.play("Files/Sounds/N"+argA+".wav");
	Thread.sleep(800);
	Sound.play("Files/DSounds/se.wav");
		Thread.sleep(400);
	String argB2=Integer.toString(ar-10);
	Sound.play("Files/Sounds/N"+argB2+".wav");
	Thread.sleep(800);
	Sound.play("Files/DSounds/ke.wav");
		Thread.sleep(400);
	String argC=Integer.toString(br-(ar-10));
	Sound.play("Files/Sounds/N"+argC+".wav");
	Thread.sleep(1200);
	Sound.play("Files/DSounds/aferotora.wav");Thread.sleep(2000);
	Sound.play("Files/Sounds/N"+argC+".wav");
	Thread.sleep(600);}
	// Count label for the second back arc, centered over it.
	int xxxx4=xarcLabel+arcLabelwidth[ar-br]+arcLabelwidth[br-(ar-10)]/2-(int)(30*xpixel);
	number2Label[br-(ar-10)].setBounds(xxxx4,(int)(60*ypixel),(int)(60*xpixel),(int)(47*ypixel));
	findtheposition(730,265,45,38);opp2lastLabel.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(785,265,50,42);num2blastLabel.setIcon(IconOpG[br-(ar-10)]);num2blastLabel.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(845,265,45,38);equallastLabel.setBounds(xpos, ypos, xwidth,yheight);			
	
	// The second back arc starts at the answer's tick, an arc width of ar-br from the start of the
	// line, and spans br-(ar-10) ticks up to 10.
	backarcLabelsused++;int xbackarc2=xarcLabel+arcLabelwidth[ar-br];int ybackarc2=yarcLabel-arcLabelheight[br-(ar-10)];
    backarcLabel[backarcLabelsused].setIcon(backarcIcon[br-(ar-10)]);
    backarcLabel[backarcLabelsused].setBounds(xbackarc2,ybackarc2,arcLabelwidth[br-(ar-10)],arcLabelheight[br-(ar-10)]);
    // Answer box at the end of the widened expression; teacheracted makes a later ball help clear
    // these labels first.
    answerOfOpLabel.setBounds((int)(900*xpixel),ynumLabel,numLabelwidth,numLabelheight);
    teacheracted=true;
    
    if(withsound){Sound.play("Files/Sounds/answernow.wav");}
    
   	Thread.sleep(3000);
   	wait=false;
   	}catch(Exception e){}
   	makebuttonstrue();
   	}
  	}
  
  
   /**
    * Count-up through 10, for example 13-5: a first row 5 + [ ] = 13, arcs 0 to 5, 5 to 10
    * labelled 5 and 10 to 13 labelled 3, and a second row 5 + 3. The second row has no result
    * label, so the user adds the two parts.
    */
   class teacher2method implements Runnable
  {
 public void run()
 { 
 	answerOfOpLabel.setIcon(answerIcon);
 	wherewriteanswer=0;
   	answerOfOpLabel.setBounds(xanswerLabel,ynumLabel,numLabelwidth,numLabelheight);
   	OpperPanel.setBounds(xOpperPanel, yOpperPanel,OpperPanelwidth,OpperPanelheight);
	clearteacheraction();
 	initialisearcs();
   	answerOfOpLabel.setBounds(xanswerLabel,ynumLabel,numLabelwidth,numLabelheight);
 	try{
 	makebuttonsfalse();
    ballLabel.setBounds(xballinitial,yballinitial,ballwidth,ballheight);
    int ar=number1toOp;int br=number2toOp;
    if(withsound){Sound.play("Files/DSounds/howmuchadd.wav");Thread.sleep(2500);}else{Thread.sleep(800);}
   	// The first row builds up item by item, with number2 and number1 spoken: number2, plus, a
   	// yellow blank, equals, number1.
   	findtheposition(1080,120,40,32);num2OfHelp1Label.setIcon(IconHelpG[br]);num2OfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(1128,120,40,32);addOfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
    String nn="Files/Sounds/N"+Integer.toString(br)+".wav";
    if(withsound){Sound.play(nn);}
	Thread.sleep(800);
	findtheposition(1176,120,40,32);answerOfHelp1Label.setIcon(yellowIcon);answerOfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
    if(withsound){Sound.play("Files/DSounds/tobecome.wav");Thread.sleep(950);}else{Thread.sleep(800);}
	findtheposition(1224,120,40,32);equalOfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
	nn="Files/Sounds/N"+Integer.toString(ar)+".wav";
	if(withsound){Sound.play(nn);}
	Thread.sleep(1000);
   	findtheposition(1272,120,40,32);num1OfHelp1Label.setIcon(IconHelpG[ar]);num1OfHelp1Label.setBounds(xpos, ypos, xwidth,yheight);
    Thread.sleep(1000);
  if	(withsound)
  		 {Sound.play("Files/DSounds/addfirst.wav");Thread.sleep(1250);
	String argA=Integer.toString(br);
	Sound.play("Files/Sounds/N"+argA+".wav");
	Thread.sleep(800);
	String argB=Integer.toString(10-br);
	Sound.play("Files/Sounds/N"+argB+".wav");Thread.sleep(800);
	Sound.play("Files/DSounds/becomes10.wav");Thread.sleep(1250);}else{ Thread.sleep(800);}
    // Arc 0 to br, followed by the arc from br to 10 of length 10-br with its count label above
    // it.
    int xxx=xarcLabel;int yyy=yarcLabel-arcLabelheight[br];
   	arcLabelsused++;
   	arcLabel[arcLabelsused].setIcon(arcIcon[br]);
  	arcLabel[arcLabelsused].setBounds(xxx,yyy,arcLabelwidth[br],arcLabelheight[br]);
   	//JUMP to 10
	int xxx2=xarcLabel+arcLabelwidth[br];int yyy2=yarcLabel-arcLabelheight[10-br];
	arcLabelsused++;
    arcLabel[arcLabelsused].setIcon(arcIcon[10-br]);
    arcLabel[arcLabelsused].setBounds(xxx2,yyy2,arcLabelwidth[10-br],arcLabelheight[10-br]);
    //NUMBER
	int xxx3=xxx2+arcLabelwidth[10-br]/2-(int)(30*xpixel);int yyy3=yyy2-(int)(47*ypixel);
    numberLabel[10-br].setBounds(xxx3,yyy3,(int)(60*xpixel),(int)(47*ypixel));
	Thread.sleep(800);
	findtheposition(1082,180,40,32);num1OfHelp2Label.setIcon(IconHelpG[10-br]);num1OfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	if(withsound)
	{
Sound.play("Files/DSounds/afteraddto10.wav");Thread.sleep(1500);String argC=Integer.toString(ar-10);Sound.play("Files/Sounds/N"+argC+".wav");Thread.sleep(800);Sound.play("Files/DSounds/andbecomes.wav");Thread.sleep(1150);
	String argC2=Integer.toString(ar);
	Sound.play("Files/Sounds/N"+argC2+".wav");
	Thread.sleep(800);}
    // Arc 10 to ar of length ar-10 with its count label above it; together with the previous arc
    // it spans the answer.
    int xxx4=xarcLabel+arcLabelwidth[10];int yyy4=yarcLabel-arcLabelheight[ar-10];
	arcLabelsused++;
	arcLabel[arcLabelsused].setIcon(arcIcon[ar-10]);
  	arcLabel[arcLabelsused].setBounds(xxx4,yyy4,arcLabelwidth[ar-10],arcLabelheight[ar-10]);
	int xxxx4=xxx4+arcLabelwidth[ar-10]/2-(int)(30*xpixel);int yyyy4=yyy4-(int)(47*ypixel);
  	number2Label[ar-10].setBounds(xxxx4,yyyy4,(int)(60*xpixel),(int)(47*ypixel));
	Thread.sleep(800);
	// As in the count-up writing mode, plus and equals share this spot and the plus label paints
	// on top.
	findtheposition(1128,180,40,32);addOfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);equalOfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(1176,180,40,32);num2OfHelp2Label.setIcon(IconHelpG[ar-10]);num2OfHelp2Label.setBounds(xpos, ypos, xwidth,yheight);
	findtheposition(1224,180,40,32);
	Thread.sleep(800);
	// teacheracted lets a later ball help clear these labels first.
	teacheracted=true;if(withsound){Sound.play("Files/Sounds/answernow.wav");}
	Thread.sleep(3000);
	wait=false;
	}catch(Exception e){}
	makebuttonstrue();
  }
  }
/**
 * Plays one spoken instruction, chosen by theinstruction, with the controls disabled, then
 * re-enables them. instructions5b comes back after its own clip and otherwise only while towrite
 * is set; cancel arcs and its instruction come back only once any circle has been clicked.
 */
class giveinstructions implements Runnable
  {
  public void run()
 	{
   	
    
    try{
    wait=true;
    instructions1b.setEnabled(false );
    instructions2b.setEnabled(false );
    instructions3b.setEnabled(false );
    instructions4b.setEnabled(false );
    instructions5b.setEnabled(false );
    instructions6b.setEnabled(false );
    cancelarcsb.setEnabled(false );
    teacher1b.setEnabled(false );
    teacher2b.setEnabled(false );
    towrite1b.setEnabled(false );
    towrite2b.setEnabled(false );
    homeb.setEnabled(false );
    buttonsnotenabled();
   
    Thread.sleep(100);
	if(theinstruction==1)
	{
	Sound.play("Files/Sounds/ballorteachers.wav");
	Thread.sleep(3400);
	}
	if(theinstruction==2)
	{
	Sound.play("Files/Sounds/usearcsasballorteachers.wav");
	Thread.sleep(4000);
	
	}
	if(theinstruction==3)
	{
	Sound.play("Files/Sounds/instructionscircle.wav");Thread.sleep(6000);
	Sound.play("Files/Sounds/instructionsarc.wav");
	Thread.sleep(4600);
	}
	if(theinstruction==4)
	{
	Sound.play("Files/Sounds/toworkliketeachers.wav");
	Thread.sleep(4800);
	
	}
	if(theinstruction==5)
	{
	Sound.play("Files/Sounds/towriteat.wav");
	Thread.sleep(7000);instructions5b.setEnabled(true );
	}
	if(theinstruction==6)
	{
	Sound.play("Files/Sounds/svisountoja.wav");
	Thread.sleep(3200);
	}
	instructions1b.setEnabled(true );
    instructions2b.setEnabled(true );
    instructions3b.setEnabled(true );
    instructions4b.setEnabled(true );
    // towrite stays set from a writing mode until a teacher helper clears it, so instructions5b
    // follows that mode.
    if(towrite){instructions5b.setEnabled(true );}
    teacher1b.setEnabled(true );
    teacher2b.setEnabled(true );
    towrite1b.setEnabled(true );
    towrite2b.setEnabled(true );
    buttonsenabled();
    if(circleisclicked){cancelarcsb.setEnabled(true );instructions6b.setEnabled(true );}
   	}
   	catch(Exception e){}
   	// wait is cleared after the catch, so it drops even if a sleep is interrupted.
   	wait=false;
  	}
  	}
/**
 * Replays "again" with the digit buttons off for two seconds, then accepts input again and clears
 * wait, which the digit handler raised.
 */
class wronganswer implements Runnable
  {
  public void run()
 	{  
   	
    try{
   	buttonsnotenabled();
   	Sound.play("Files/Sounds/again.wav");Thread.sleep(2000);
   	buttonsenabled();
    }catch(Exception e){}
    wait=false;
  	}
  	}
}
