/*
 * Supplies the Japanese text for the help manager's messages. getContents returns a table that
 * pairs each of the eleven keys from HelpManagerResourceConstants with a Japanese string, and
 * ResourceBundle loads that table on the first lookup. A key left out here falls back to the
 * parent bundle of the same base name.
 */
package com.sybase.helpManager;

import java.util.ListResourceBundle;

/**************************************************************************
** Class HelpManagerResourceBundle_ja
**
** Description
**    HelpManagerResource String Bundle -- Japanese
**
**************************************************************************/
public class HelpManagerResourceBundle_ja extends ListResourceBundle
                                          implements HelpManagerResourceConstants
{

  /**
   * Each message keeps the same argument numbers as the other bundles, since callers pass
   * arguments by position. No apostrophes appear here, so no MessageFormat quoting is needed.
   */
  static final Object[][] contents =
  {
    { ERR_HELPNOTFOUND_JAR_NOHELPSET
            , "HelpSet {0} が JAR {1} で見つかりません。" },

    { ERR_HELPNOTFOUND_JAR_NOTJAR
            , "指定したオンライン・ヘルプ・ファイルは JAR では"
            + "ありません : {0}。" },

    { ERR_HELPNOTFOUND_JAR_NOTFOUND
            , "オンライン・ヘルプ JAR が見つかりません"
            + " : {0}。" },

    { ERR_HELPNOTFOUND_JAR
            , "HelpSet {0} が JAR {1} で見つかりません。" },

    { ERR_HELPNOTFOUND_CLASSPATH
            , "HelpSet {0} が現在のクラスパスで見つかりません。" },

    { ERR_HELPNOTFOUND_URL
            , "HelpSet {0} の URL を作成できませんでした。" },

    { ERR_HELPVIEWER_INVALIDHELPSET
            , "HelpSet にエラーがあるか、解析できません"
            + " : {0}。" },

    { ERR_TURNPAGE_BADID
            , "ヘルプ ID {0} が見つかりませんでした。" },

    { ERR_ERROR_TITLE
            , "エラー" },

    { ERR_COULD_NOT_OPEN_HELP
            , "ヘルプを開けませんでした。" },

    { INFO_SPLASH_LOADING
            , "オンライン・ヘルプをロードしています..." }

  }; // end contents[]



  /*************************************************************************
  ** getContents (ListResourceBundle override)
  *************************************************************************/
  public Object[][] getContents()
  {
    // Hands back the shared static table, which ResourceBundle reads when it loads this bundle.
    return contents;
  } // end getContents



} // end HelpManagerResourceBundle_ja
