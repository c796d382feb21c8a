package com.sybase.helpManager;

import java.io.File;
import java.security.AccessControlException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Delivers and maintains a collection of HelpViewer objects, one per HelpSet.
 * All HelpViewers are built from their HelpSets here.
 */
public class FactoryHelp
{
  private static Properties _sysprop = null;
  private static String _propfilepath = null;
  /**
   * Cache of HelpViewer objects. Objects are stored on a per HelpSet basis.
   */
  private static SSIndex _arrViewer = new SSIndex(10);
  private static ResourceBundle _bundle = null;
  private final static String FILENAME_USER_PROPERTIES = "helpManager.lst";
  private final static String SYS_PROPNAME_USER_HOME = "user.home";
  private final static int ISUNKNOWN = 0, ISTRUE = 1, ISFALSE = 2;

  private static int _isApplet = ISUNKNOWN;

  /**
   * Caches the system properties on first use. Reading them throws AccessControlException under an
   * applet sandbox; the class then records applet mode and uses an empty set.
   */
  private static Properties getSysProps()
  {
    if (_sysprop == null)
    {
      try
      {
        _sysprop = System.getProperties();
        _isApplet = ISFALSE; //actually, it's not unknown
      }
      catch (AccessControlException exsec)
      {
        _isApplet = ISTRUE;
        // With the empty set, "user.home" is missing and the properties file path starts with
        // "null".
        _sysprop = new Properties(); //empty..
      }
    }
    return _sysprop;
  }

  protected static boolean isApplet()
  {
    // Probes separately because isApplet() may be called before getSysProps() has run.
    if (_isApplet == ISUNKNOWN)
    {
      try
      {
        _sysprop = System.getProperties();
        _isApplet = ISFALSE;
      }
      catch (AccessControlException exsec)
      {
        _isApplet = ISTRUE;
      }
    }
    return (_isApplet == ISTRUE);
  }

  protected static String getHMPropertiesFilepath()
  {
    if (_propfilepath == null)
    {
      // String.valueOf turns a missing home into the text "null" rather than throwing; for example
      // "/home/u" gives "/home/u/helpManager.lst" on Unix.
      _propfilepath = new StringBuffer(String.valueOf(getSysProps().getProperty(SYS_PROPNAME_USER_HOME)))
          .append(File.separatorChar)
          .append(FILENAME_USER_PROPERTIES).toString();
    }
    return _propfilepath;
  }

  protected static void setHMProperty(String name, String value)
  {
    // Names are prefixed, so "width" is stored as "com.sybase.helpManager.width". In an applet
    // this writes only to the private empty set.
    getSysProps().setProperty(new StringBuffer("com.sybase.helpManager.").append(name).toString(), value);
  }

  protected static String getLocalizedString(String key)
  {
    return getLocalizedString(key, null, null);
  }

  protected static String getLocalizedString(String key, String param1)
  {
    return getLocalizedString(key, param1, null);
  }

  //the bundle is looked up by hand: first the language/country properties,
  //then the default locale, then the plain bundle
  protected static String getLocalizedString(String key, String param1, String param2)
  {
    // The bundle is resolved once and kept, so a locale change later on has no effect. If all
    // three lookups fail, _bundle stays null and the getString call below throws a
    // NullPointerException, which the catch does not handle.
    if (_bundle == null)
    {
      //set the bundle based on a search through languages
      String language = System.getProperty("language", System.getProperty("user.language", null));
      // Property precedence runs "language" before "user.language", and "country" before
      // "user.region". The locale-specific attempt is made only when both values are present.
      String country = System.getProperty("country", System.getProperty("user.region", null));
      if (language != null && country != null)
      {
        try
        {
          _bundle = ResourceBundle.getBundle("com.sybase.helpManager.HelpManagerResourceBundle", new Locale(language, country), FactoryHelp.class.getClassLoader());
        }
        catch (Exception exanyhow)
        {
        }
      }
      if (_bundle == null)
      {
        try
        {
          _bundle = ResourceBundle.getBundle("com.sybase.helpManager.HelpManagerResourceBundle", Locale.getDefault(), FactoryHelp.class.getClassLoader());
        }
        catch (Exception exanyhow)
        {
        }
      }
      if (_bundle == null)
      {
        try
        {
          _bundle = ResourceBundle.getBundle("com.sybase.helpManager.HelpManagerResourceBundle");
        }
        catch (Exception exanyhow)
        {
        }
      }
    }

    try
    {
      // Missing parameters are passed as null, so a pattern that uses {1} with only one argument
      // prints "null" there.
      String[] stringarr = new String[]
          {
          param1, param2};
      MessageFormat mf = new MessageFormat(_bundle.getString(key));
      return mf.format(stringarr);
    }
    catch (MissingResourceException exmiss)
    {
      exmiss.printStackTrace();
      // Falls back to the key itself so callers still have some text to show.
      return key;
    }
  }

  /**
   * Returns a HelpViewer for the specified HelpSet. The name of the jar to search
   * is built from three parameters: path, helpset and version. 'helpFolder' is the pathname
   * of the directory containing the jar. The language code of the default locale and
   * 'version', the current product version, are appended to the helpset name to form the
   * jar name. The name of the jar and its entry is
   * [helpFolder]/[helpFile][language][version].jar!/[helpFile].hs.
   * @param helpFolder full pathname for folder of jars
   * @param helpFile local name of HelpSet and jar file
   * @param version current system version
   * @return Preconfigured HelpViewer for specified HelpSet.
   */
  public static HelpViewer getViewer(String helpFolder, String helpFile, String version) throws HelpNotFoundException
  {
    return getViewer(helpFolder, helpFile, version, true);
  }

  /**
   * Returns a HelpViewer for the specified HelpSet. The name of the jar to search
   * is built from three parameters: path, helpset and version. 'helpFolder' is the pathname
   * of the directory containing the jar. The language code of the default locale and
   * 'version', the current product version, are appended to the helpset name to form the
   * jar name. The name of the jar and its entry is
   * [helpFolder]/[helpFile][language][version].jar!/[helpFile].hs.
   * @param helpFolder full pathname for folder of jars
   * @param helpFile local name of HelpSet and jar file
   * @param version current system version
   * @param tryEnglishOnLocaleFailure Flag to indicate if an English version of the specified help should be tried
   * on failed load of the initial request. (If the English version is not found either, its
   * HelpNotFoundException is thrown.)
   * @return Preconfigured HelpViewer for specified HelpSet.
   */
  public static HelpViewer getViewer(String helpFolder, String helpFile, String version, boolean tryEnglishOnLocaleFailure) throws HelpNotFoundException
  {
    String jarpath = null, helpSet = null;
    StringBuffer sb = null;
    if (helpFolder == null)
    {
      helpFolder = "";
    }
    if (helpFile == null)
    {
      helpFile = "";
    }
    if (version == null)
    {
      version = "";
    }

    sb = new StringBuffer();
    sb.append(helpFolder);
    // A separator is added only when missing. For example "C:\help", "guide", language "de",
    // version "12" gives "C:\help\guidede12.jar", holding the entry "guide.hs".
    if (!helpFolder.endsWith(File.separator))
    {
      sb.append(File.separator);
    }
    sb.append(helpFile);
    sb.append(Locale.getDefault().getLanguage());
    sb.append(version);
    sb.append(".jar");
    jarpath = sb.toString();

    helpSet = new StringBuffer(helpFile).append(".hs").toString();
    try
    {
      return getViewer(jarpath, helpSet);
    }
    catch (HelpNotFoundException exception)
    {
      // Builds the same name with "en" in place of the language code; if that also fails, its own
      // exception propagates.
      if (tryEnglishOnLocaleFailure)
      {
        sb = new StringBuffer();
        sb.append(helpFolder);
        if (!helpFolder.endsWith(File.separator))
        {
          sb.append(File.separator);
        }
        sb.append(helpFile);
        sb.append("en");
        sb.append(version);
        sb.append(".jar");
        return getViewer(sb.toString(), helpSet);

      }
      // The exception is rethrown as a new one, so the original stack trace is lost.
      throw new HelpNotFoundException(exception.getMessage(), exception.missingComponent());
    }
  }

  /**
   * Simply defers to the other form of getViewer()
   */
  public static HelpViewer getViewer(String helpsetname) throws HelpNotFoundException
  {
    return getViewer(null, helpsetname);
  }

  /**
   * Returns the HelpViewer for the passed-in HelpSet. If a HelpViewer
   * for the specified HelpSet does not already exist, a new one is created. HelpViewers
   * are cached for future requests.
   * @param jarpath full pathname to jar containing specified HelpSet
   * @param helpsetname name of HelpSet without leading path, but including .hs extension
   * @return HelpViewer object for requested helpset
   */
  public static HelpViewer getViewer(String jarpath, String helpsetname) throws HelpNotFoundException
  {
    Dataset ds = null;
    HelpViewer newviewer = null;
    //nullOK
    ds = new Dataset(jarpath, helpsetname);

    try
    {
      // The cache is keyed by helpset name only, so the same name in two different jars returns
      // whichever viewer was created first.
      newviewer = (HelpViewer) _arrViewer.getItem(ds.getHelpSetName());
    }
    catch (ItemNotFoundException exnone)
    {
      // A viewer is built and cached only on a cache miss; a Dataset is still constructed and
      // validated on every call.
      newviewer = new HelpViewer(ds);
      _arrViewer.addItem(newviewer);
    }
    return newviewer;
  }

  /**
   * Does nothing when no viewer has been created for that helpset yet.
   */
  public static void launchOnlineBooks(LinkLauncher ll)
  {
    try
    {
      ((HelpViewer) _arrViewer.getItem(ll.getHelpSetName())).launchOnlineBooks(ll);
    }
    catch (ItemNotFoundException exnone)
    {
    }
  }

}
