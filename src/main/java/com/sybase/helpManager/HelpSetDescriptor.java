package com.sybase.helpManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.SystemColor;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.Properties;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.help.JHelpContentViewer;
import javax.help.Map;
import javax.swing.JEditorPane;

/**************************************************************************
** Class HelpSetDescriptor
**
** Part of Render to JavaHelp Modules.
**
** This class initializes JavaHelp Object structures and passes that
** information off to the <code>iHelpViewerImp</code> which in turn controls
** the look and feel of the screen.
**
**************************************************************************/
public class HelpSetDescriptor
{
  /**
   * This is created by init. Before init has run, constructHelpViewerImp hands viewers a null
   * container.
   */
  protected HelpSetContainer _hsc     = null;


  /************************************************************************
  ** Type OLBOOKTYPE_*
  **
  ** Description
  **
  **   Used to reflect the format of the Online Books.
  **
  ** See also
  **   _olbType
  **
  ************************************************************************/
  public static final int   OLBOOKTYPE_NOTSET    = 0
                          //Online Books Info not set
                          ;

  /**
   * This deliberately shares the value 0 with NOTSET, so the two cannot appear as separate switch
   * cases.
   */
  public static final int   OLBOOKTYPE_NATIVEJH = 0
                          //Native Online Books default (same as NOTSET above)
                          ;

  public static final int   OLBOOKTYPE_UNKNOWN   = 1
                          //Not Native Online Books
                          ;

  public static final int   OLBOOKTYPE_HTMLHELP  = 3
                          ;     //HTML Help Majic Number

  public static final int   OLBOOKTYPE_JAVAHELP  = 4
                          ;     //Java Help Majic Number

  public static final int   OLBOOKTYPE_WINHELP  = 5
                          ;     //Windows Help Magic Number

  /**
   * This starts as UNKNOWN, so constructHelpViewerImp returns null if init never finishes the
   * suffix checks.
   */
  private int _olbType = OLBOOKTYPE_UNKNOWN
                       ;    // What kind of Olbooks Do We Need to Show

  /**
   * The suffix is compared case-insensitively against the end of olbooksname: "Books.CHM" gives
   * HTMLHELP.
   */
  private static final String OLBOOKTYPE_ID_HTMLHELP = ".chm"
                             ;

  private static final String OLBOOKTYPE_ID_JAVAHELP = ".hs"
                             ;

  private static final String OLBOOKTYPE_ID_WINHELP = ".hlp"
                             ;


  /************************************************************************
  ** changeBackground
  **
  **   Recursive method that loops through all Containers in the content
  **   viewer and sets the background color of every JEditorPane to the
  **   system window color.
  **
  */
  private void changeBackground( Container parent )
  {
    Component comp;

    // The loop walks the component tree depth-first, so nested editor panes are coloured as well.
    for (int i=0; i < parent.getComponentCount(); i++)
    {
      comp = parent.getComponent(i);

      if (comp instanceof JEditorPane)
      {
        comp.setBackground(SystemColor.window);
      }

      // A JEditorPane is also a Container, so after being coloured it is still descended into.
      if (comp instanceof Container)
        changeBackground((Container)comp);
    }
  } // end changeBackground




  /***********************************************************************
  ** init
  **
  ** @remarks description
  **
  ** Factors out the HelpSet creation steps into an initialization step.
  **
  ** @param  ds  a <code>Dataset</code> that encapsulates the information
  **         necessary to pass to the <code>HelpSet</code> constructor.
  **
  ** @exception  InvalidHelpSetException thrown when the HelpSet cannot be
  **             created.
  **
  ***********************************************************************/
  public void init(Dataset ds)
    throws InvalidHelpSetException
  {
    // This is a map ID built by Map.ID.create. Creating it throws BadIDException when the HelpSet
    // has no jhmod properties entry.
    Map.ID mapid = null; //jhmod properties ID


    _hsc = new HelpSetContainer();
    _hsc.urlToHelpSet = ds.getHelpSetURL();
    _hsc.helpsetname  = ds.getHelpSetName();

    try
    {
      // The HelpSet is loaded through this class's own loader, so the help resources must be on
      // the same classpath.
      _hsc.helpset      = new HelpSet(this.getClass().getClassLoader(), _hsc.urlToHelpSet);
    }
    catch (HelpSetException exhs)
    {
      // The localized message shows the URL, while the exception's missing field carries the help
      // set name.
      throw new InvalidHelpSetException(
                    FactoryHelp.getLocalizedString("ERR_HELPVIEWER_INVALIDHELPSET"
                    , _hsc.urlToHelpSet.toExternalForm())
                 ,  _hsc.helpsetname
                    // : ID of Helpset;
                )
                ;
    }

    _hsc.map = _hsc.helpset.getLocalMap();

    _hsc.jhcontent = new JHelpContentViewer(_hsc.helpset);

    // This runs once, at construction. Panes added to the viewer later are not recoloured.
    changeBackground(_hsc.jhcontent);

    _hsc.helpmodel = _hsc.jhcontent.getModel();

    _hsc.jhmodProps = new Properties();

    try
    {
      //Read Pagenotfound from JavaHelp properites
      mapid = Map.ID.create(HelpSetContainer.HSPROPS_JHMODFLAG
                           , _hsc.helpset
                           )
                    ;
                    // : JHMOD_HELPSET_PROPERTIES

      _olbType = OLBOOKTYPE_UNKNOWN;

      // A failed read leaves jhmodProps empty and the type as UNKNOWN.
      try
      {
        InputStream in = _hsc.map.getURLFromID(mapid).openStream();
        _hsc.jhmodProps.load(in
                            )
                            ;
        in.close();
      }
      catch ( MalformedURLException exmurl )
      {
        // Eat this, leave Online Books set to OLBOOKTYPE_UNKNOWN.
      }
      catch ( IOException exioe )
      {
        // Eat this, leave Online Books set to OLBOOKTYPE_UNKNOWN.
      }

      // What's the name of the Online Books? zip, jar, chm?
      // A missing olbooksname reads as "", which matches no suffix and leaves the type UNKNOWN.
      _hsc.olbooksname = _hsc.jhmodProps.getProperty(HelpSetContainer.HSPROPS_NAME_BOOKSONLINENAME
                                             , "");
      // The three checks run in order and each can overwrite _olbType, so the last suffix that
      // matches wins. A name shorter than the suffix matches none.
      if ( _hsc.olbooksname.regionMatches(true,
              _hsc.olbooksname.length() - OLBOOKTYPE_ID_HTMLHELP.length(),
              OLBOOKTYPE_ID_HTMLHELP, 0, OLBOOKTYPE_ID_HTMLHELP.length()
                                 )
         )
      {
        // Olbooks format: HTML Help
        _olbType = OLBOOKTYPE_HTMLHELP;
      } // end if olbooksname ends in .chm

      // ".hs" is the suffix of a JavaHelp HelpSet file.
      if ( _hsc.olbooksname.regionMatches(true,
           _hsc.olbooksname.length() - OLBOOKTYPE_ID_JAVAHELP.length(),
           OLBOOKTYPE_ID_JAVAHELP, 0, OLBOOKTYPE_ID_JAVAHELP.length()
                                 )
         )
      {
        _olbType = OLBOOKTYPE_JAVAHELP;
      } // end if olbooksname ends in .hs

      if ( _hsc.olbooksname.regionMatches(true,
           _hsc.olbooksname.length() - OLBOOKTYPE_ID_WINHELP.length(),
           OLBOOKTYPE_ID_WINHELP, 0, OLBOOKTYPE_ID_WINHELP.length()
                                 )
         )
      {
        _olbType = OLBOOKTYPE_WINHELP;
      } // end if olbooksname ends in .hlp
    }
    catch (BadIDException exbadpropsfileid)
    {
      // No jhmod properties in this HelpSet: use the native viewer.
      _olbType = OLBOOKTYPE_NOTSET;
    }

  } // end init


  /***********************************************************************
  ** constructHelpViewerImp
  **
  ** @remarks description
  **    Factors out the <code>iHelpViewerImp</code> creation into its
  **    own method.
  **
  ** @return  an <code>iHelpViewerImp</code> object whoes type depends on
  **          the specific <code>HelpSet</code> being displayed.
  **
  ***********************************************************************/
  public iHelpViewerImp constructHelpViewerImp()
  {
    // This stays null for UNKNOWN or any unlisted type. Callers must be able to handle a null
    // viewer.
    iHelpViewerImp concreteViewer = null;


    // In an applet, the native viewer is always used, whatever the online books type.
    if (FactoryHelp.isApplet())
    {
      concreteViewer = new NativeHelpViewerImp(_hsc);
    }
    else
    {
      switch (_olbType)
      {
        case OLBOOKTYPE_NOTSET:    // NOTSET (same value as NATIVEJH) is
                                   // default: use NativeHelpViewerImp.
          concreteViewer = new NativeHelpViewerImp(_hsc);
          break;

        case OLBOOKTYPE_UNKNOWN:   // Online Books exist, but is not our
                                   // flavor.
          break;

        case OLBOOKTYPE_HTMLHELP:
          concreteViewer = new HTMLHelpHelpViewerImp(_hsc);
          break;

        case OLBOOKTYPE_JAVAHELP:
          concreteViewer = new JavaHelpHelpViewerImp(_hsc);
          break;

        case OLBOOKTYPE_WINHELP:
          concreteViewer = new WinHelpHelpViewerImp(_hsc);
          break;

        default:
          break;

      }
    }

    return concreteViewer;
  } // end constructHelpViewerImp



} // end HelpSetDescriptor
