/*
 * Supplies the Simplified Chinese text for the help manager's messages. Each of the eleven keys
 * from HelpManagerResourceConstants maps to one string in contents, which getContents hands to
 * ResourceBundle for lookup by key.
 */
package com.sybase.helpManager;

import java.util.ListResourceBundle;

/**************************************************************************
** Class HelpManagerResourceBundle_zh_CN
**
** Description
**    HelpManagerResource String Bundle -- Chinese Simplified
**
**************************************************************************/
public class HelpManagerResourceBundle_zh_CN extends ListResourceBundle
                                          implements HelpManagerResourceConstants
{


  /**
   * In the two HelpSet-in-jar messages {1} comes before {0}. Arguments are matched by number, not
   * by position, so the jar name and the HelpSet name still land in the right places.
   */
  static final Object[][] contents =
  {
    { ERR_HELPNOTFOUND_JAR_NOHELPSET
            , "未在 jar {1} 中找到 HelpSet {0}。" },

    { ERR_HELPNOTFOUND_JAR_NOTJAR
            , "指定的联机帮助文件不是 jar: {0}。" },

    { ERR_HELPNOTFOUND_JAR_NOTFOUND
            , "未找到联机帮助 jar: {0}。" },

    { ERR_HELPNOTFOUND_JAR
            , "未在 jar {1} 中找到 HelpSet {0}。" },

    { ERR_HELPNOTFOUND_CLASSPATH
            , "未在当前类路径中找到 HelpSet {0}。" },

    { ERR_HELPNOTFOUND_URL
            , "无法创建 HelpSet {0} 的 URL。" },

    { ERR_HELPVIEWER_INVALIDHELPSET
            , "无法分析 Helpset 或其中有错误: {0}。" },

    { ERR_TURNPAGE_BADID
            , "无法定位帮助 ID {0}" },

    { ERR_ERROR_TITLE
            , "错误" },

    { ERR_COULD_NOT_OPEN_HELP
            , "无法打开帮助。" },

    { INFO_SPLASH_LOADING
            , "正在装载联机帮助..." }

  }; // end contents[]



  /*************************************************************************
  ** getContents (ListResourceBundle override)
  *************************************************************************/
  public Object[][] getContents()
  {
    // Returns the same static array on every call, not a copy.
    return contents;
  } // end getContents




} // end HelpManagerResourceBundle_zh_CN
