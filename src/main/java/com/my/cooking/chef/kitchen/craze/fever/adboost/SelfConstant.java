/*
 * Process-wide settings for the promotion layer: key names for the persistent cache, mutable
 * static flags that SelfAgent fills from the cache, the launch intent and its setters, and an HTML
 * page template for an embedded YouTube player. The flags hold their defaults until
 * SelfAgent.onCreate or a setter overwrites them.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

/**
 * Holds no instances; every member is static and shared across the process.
 */
public class SelfConstant {

    /**
     * Key for the saved push choice, 1 for on and 2 for off, as written by
     * SelfAgent.setPushEnable.
     */
    public static final String APP_PUSH_ENABLE = "app_push_enable";

    public static final String APP_LAST_PUSH_TIME = "last_push_time";
    public static final String APP_LAST_OPT_PUSH_TIME = "last_opt_push_time";
    public static final String APP_LAST_OPT_SECOND_PUSH_TIME = "last_opt_second_push_time";
    public static final String APP_LAST_SECOND_PUSH_TIME = "last_second_push_time";
    /**
     * Written with the current time in milliseconds during the first SelfAgent.onCreate.
     */
    public static final String APP_LAST_APP_START_TIME = "last_app_start_time";
    public static final String APP_LAST_PUSH_INDEX = "last_push_index";
    public static final String APP_LAST_OPT_PUSH_INDEX = "last_opt_push_index";
    public static final String APP_LAST_CLICK_TIME = "last_click_time_";
    public static final String APP_LAST_PUSH_CLEAR = "last_push_clear";
    public static final String APP_LAST_PUSH_ID = "last_push_id";

    /**
     * Default true; replaced from the cache in onCreate when a choice was saved, and by
     * setPushEnable.
     */
    public static boolean pushEnable = true;
    /**
     * Set to true in onCreate only when the derived DataAgent class is found.
     */
    public static boolean hasDataAgent;
    /**
     * Taken from the "push_intent_click" extra of the launching intent in onCreate.
     */
    public static boolean hasPushInterstitial;

    /**
     * Cleared by SelfAgent.setOfferNotShowCoins; no shown code sets it back to true.
     */
    public static boolean showCoins = true;

    //offer金币汇率
    public static float exchange = 1;

    /**
     * Replaced by SelfAgent.setCoinUnit.
     */
    public static String currencyUnit = "coins";

    public static String upZipTemplatePath;
    public static String templatePath;

    /**
     * Placeholders in brackets such as [VIDEO_ID], [BG_COLOR], [AUTO_PLAY] and [CONTROLS] must be
     * replaced before loading, since unquoted ones are not valid script. The page builds a
     * full-size player in the QPlayer div and forwards each player event to
     * window.YoutubeInterface, so the hosting WebView must expose a JavaScript interface under
     * that name with onReady, onStateChange, currentSeconds, duration, logs and the other
     * callbacks. While playing, currentSeconds is sent every 100 ms; each state change clears that
     * timer. loadVideo, cueVideo, onSeekTo, onVideoPlay, onVideoPause and onVideoStop are entry
     * points for the host.
     */
    public static final String players = "<!DOCTYPE html><html>" + "<style type=\"text/css\">" + "html, body {" + "height:100%;" + "width:100%;" + "margin: 0;" + "padding: 0;" + "background:[BG_COLOR];" + "overflow:hidden;" + "position:relative;" + "}" + "</style>" + "<head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"/>" + "<script src=\"https://www.youtube.com/iframe_api\"></script>" + "</head>" + "<body>" + "<div id=\"QPlayer\"></div>" + "</body>" + "<script type=\"text/javascript\">" + "var player;" + "function onYouTubeIframeAPIReady() {" + "player = new YT.Player('QPlayer', {" + "height: '100%'," + "width: '100%'," + "videoId: '[VIDEO_ID]'," + "events: {" + "'onReady': onPlayerReady," + "'onStateChange': onPlayerStateChange," + "'onPlaybackQualityChange': onPlayerPlaybackQualityChange," + "'onPlaybackRateChange': onPlayerPlaybackRateChange," + "'onError': onPlayerError," + "'onApiChange': onPlayerApiChange" + "}," + "playerVars: {" + "'autoplay': [AUTO_PLAY]," + "'autohide':[AUTO_HIDE]," + "'rel': [REL]," + "'showinfo': [SHOW_INFO]," + "'enablejsapi': [ENABLE_JS_API]," + "'disablekb': [DISABLE_KB]," + "'cc_lang_pref': '[CC_LANG_PREF]'," + "'controls': [CONTROLS]," + "'fs' : [FS]," + "'origin' : 'https://www.youtube.com'" + "}" + "});" + "}" + "function onPlayerReady(event) {" + "console.log('player is ready');" + "onReady('player is ready');" + "sendDuration();" + "player.setOption(\"captions\", \"track\", {\"languageCode\": \"es\"});" + "player.unloadModule(\"captions\");" + "}" + "var timerId = 0;" + "function onPlayerStateChange(event) {" + "clearTimeout(timerId);" + "switch (event.data) {" + "case YT.PlayerState.UNSTARTED:" + "onStateChange(\"UNSTARTED\");" + "break;" + "case YT.PlayerState.ENDED:" + "onStateChange(\"ENDED\");" + "break;" + "case YT.PlayerState.PLAYING:" + "player.unloadModule(\"captions\");" + "onStateChange(\"PLAYING\");" + "timerId = setInterval(function() {" + "setCurrentSeconds();" + "}, 100);" + "break;" + "case YT.PlayerState.PAUSED:" + "onStateChange(\"PAUSED\");" + "break;" + "case YT.PlayerState.BUFFERING:" + "onStateChange(\"BUFFERING\");" + "break;" + "case YT.PlayerState.CUED:" + "onStateChange(\"CUED\");" + "break;" + "}" + "}" + "function onPlayerPlaybackQualityChange(playbackQuality) {" + "console.log('playback quality changed to ' + playbackQuality.data);" + "onPlaybackQualityChange('playback quality changed to ' + playbackQuality.data);" + "}" + "function onPlayerPlaybackRateChange(playbackRate) {" + "console.log('playback rate changed to ' + playbackRate.data);" + "onPlaybackRateChange('playback rate changed to ' + playbackRate.data);" + "}" + "function onPlayerError(e) {" + "console.log('An error occurred: ' + e.data);" + "onError('An error occurred: ' + e.data);" + "}" + "function onPlayerApiChange() {" + "console.log('The player API changed');" + "onApiChange('The player API changed');" + "}" + "function onReady(e){" + "window.YoutubeInterface.onReady(e);" + "}" + "function onStateChange(e){" + "window.YoutubeInterface.onStateChange(e);" + "}" + "function onPlaybackQualityChange(e){" + "window.YoutubeInterface.onPlaybackQualityChange(e);" + "}" + "function onPlaybackRateChange(e){" + "window.YoutubeInterface.onPlaybackRateChange(e);" + "}" + "function onError(e){" + "window.YoutubeInterface.onError(e);" + "}" + "function onApiChange(e){" + "window.YoutubeInterface.onApiChange(e);" + "}" + "function setCurrentSeconds(){" + "window.YoutubeInterface.currentSeconds(player.getCurrentTime());" + "}" + "function sendDuration(){" + "window.YoutubeInterface.duration(player.getDuration());" + "}" + "function setLog(msg){" + "window.YoutubeInterface.logs(msg);" + "}" + "function onSeekTo(startSeconds){" + "player.seekTo(startSeconds, true)" + "}" + "function onVideoPause(){" + "player.pauseVideo();" + "}" + "function onVideoStop(){" + "player.stopVideo();" + "}" + "function onVideoPlay(){" + "player.playVideo();" + "}" + "function onHideControls(){" + "setLog(\"onHideControls()\");" + "}" + "function loadVideo(videoId, startSeconds){" + "setLog(videoId + \"_\" + startSeconds);" + "player.loadVideoById(videoId, startSeconds);" + "}" + "function cueVideo(videoId){" + "setLog(videoId);" + "player.cueVideoById(videoId, 0, \"default\");" + "player.setVolume(100)" + "}" + "</script>" + "</html>";
}
