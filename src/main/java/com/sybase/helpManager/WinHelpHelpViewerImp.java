package com.sybase.helpManager;

public class WinHelpHelpViewerImp extends HTMLHelpHelpViewerImp {

  private static final String EXE_NAME_WINHELP = "winhlp32.exe";

  public WinHelpHelpViewerImp(HelpSetContainer hsc) {
    super(hsc);
  }

  public void launchOnlineBooks(LinkLauncher ll) {
    // execstr is composed of the executable name, the help id and the online books name
    String parsedID = ll.getHelpID();

    final String SUFFIX = ".htm";
    // Drops a trailing ".htm" of any case, so "Intro.HTM" becomes "Intro".
    if (parsedID.regionMatches(true, parsedID.length() - SUFFIX.length(), SUFFIX, 0, SUFFIX.length())) {
      parsedID = parsedID.substring(0, parsedID.length() - SUFFIX.length());
    }

    // Example: "winhlp32.exe -I Intro books", with the online books name last.
    String execstr = EXE_NAME_WINHELP + " -I " + parsedID + " " + _hsc.olbooksname;
    execString(execstr);
  }
}
