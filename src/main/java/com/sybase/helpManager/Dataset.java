package com.sybase.helpManager;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.jar.JarFile;
import java.util.zip.ZipException;

/**
 * Class to represent a helpset's location to later use in a HelpBroker call.
 */
public class Dataset
{
  private String _hsname = "";
  private URL _urlhelpset = null;
  private boolean _valid;

  //jar ref
  private File _filejar = null;
  private JarFile _jarfile = null;

  /**
   *
   * @param helpset full classpath and name of HelpSet
   */
  public Dataset(String helpset) throws HelpNotFoundException
  {
    // Looks the helpset up through this class's own class loader; the name must be a resource path
    // visible to that loader, or HelpNotFoundException is thrown and the object never exists
    // half-built.
    validateParams(helpset);
  }

  /**
   *
   * @param jarfilename full pathname for jar; if you mean to skip
   * this, pass in null but DON'T skip having the argument altogether!
   * @param helpset full classpath and name of HelpSet FOUND in jar
   */
  public Dataset(String jarfilename, String helpset) throws HelpNotFoundException
  {
    // The name is stored before validation so getHelpSetName() returns the caller's name whichever
    // branch runs; it is the key the viewer cache in FactoryHelp matches on.
    _hsname = helpset;
    // Null and the empty string both mean "no jar" and fall back to a classpath lookup.
    if (jarfilename != null && jarfilename.length() != 0)
    {
      validateParams(jarfilename, helpset);
    }
    else
    {
      validateParams(helpset);
    }
  }

  public String getHelpSetName()
  {
    return _hsname;
  }

  public URL getHelpSetURL()
  {
    return _urlhelpset;
  }

  public boolean isValid()
  {
    return _valid;
  }

  public String toString()
  {
    // Returns an empty string rather than throwing when no URL was resolved.
    String ret = "";
    try
    {
      ret = _urlhelpset.toExternalForm();
    }
    catch (Exception exanyhow)
    {
    }
    return ret;
  }

  protected static void putout(Dataset d)
  {
  }

  private void validateParams(String helpsetname) throws HelpNotFoundException
  {
    ClassLoader loader = this.getClass().getClassLoader();
    _urlhelpset = loader.getResource(helpsetname);
    if (_urlhelpset == null)
    {
      throw new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_CLASSPATH", helpsetname), helpsetname);
    }
    _valid = true;
  }

  private void validateParams(String jarfilename, String helpsetname) throws HelpNotFoundException
  {
    setFileRef(jarfilename);
    // The entry is checked in the opened jar before any URL is built, so a missing helpset reports
    // the jar name instead of failing later inside the viewer. The jar is closed once checked.
    boolean found = _jarfile.getEntry(helpsetname) != null;
    try
    {
      _jarfile.close();
    }
    catch (IOException exio)
    {
    }
    if (!found)
    {
      throw new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR_NOHELPSET", helpsetname, jarfilename), helpsetname);
    }
    try
    {
      _urlhelpset = new URL(new StringBuffer("jar:file:///").append(jarfilename).append("!/").append(helpsetname).toString());
    }
    catch (MalformedURLException exmu)
    {
      throw new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_URL", helpsetname), helpsetname);
    }
    _valid = true;
  }

  /**
   * Opens the jar in _jarfile; a file that exists but is not a zip gets the
   * NOTJAR message, any other I/O failure the NOTFOUND one.
   */
  private void setFileRef(String pathToJar) throws HelpNotFoundException
  {
    _filejar = new File(pathToJar);
    if (_filejar.exists())
    {
      try
      {
        _jarfile = new JarFile(_filejar);
      }
      catch (ZipException exzip)
      {
        throw(new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR_NOTJAR", pathToJar), pathToJar));
      }
      catch (IOException exio)
      {
        throw(new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR_NOTFOUND", pathToJar), pathToJar));
      }
    }
    else
    {
      throw(new HelpNotFoundException(FactoryHelp.getLocalizedString("ERR_HELPNOTFOUND_JAR_NOTFOUND", pathToJar), pathToJar));
    }

  }
}
