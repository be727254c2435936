/*
 * Names the screens reported as analytics page states. Each constant's own spelling, lower case
 * with underscores, is the string that gets reported, so renaming a constant changes what is
 * reported. The prefixes group the screens by area: member, mystory, friend, familystory, sympathy
 * and more.
 */
package com.belrelor.mls.util;

/**
 * Page names reported to Analytics.trackState, one per tracked screen.
 */
public enum AnalyticsState {
    home,
    member_login,
    member_signup,
    member_profile,
    mystory_story,
    mystory_story_mystory,
    mystory_story_familystory,
    mystory_story_sympathystory,
    mystory_today,
    mystory_record,
    mystory_life_video,
    mystory_make_life_video,
    friend_mystory,
    friend_family_story,
    friend_sympathy_story,
    friend_life_video,
    friend_story_msg,
    friend_story_profile,
    friend_story_profile_badge,
    friend_story_profile_friend,
    familystory_info,
    familystory_book_service,
    sympathy_together,
    sympathy_everyone,
    more_settings,
    more_badge,
    more_noti,
    more_notice,
    more_inquire,
    more_terms,
    more_customer_privacy,
    more_invite,
    more_command_code,
    more_current_event,
    more_pass_by_event,
    more_event_winner,
    more_friend_block,
    more_send_msg,
    more_receive_msg;

    /**
     * The page name, which is the constant's name.
     */
    public String value() {
        // Enum.name() is final, so the result always matches the identifier exactly, even if
        // toString were overridden.
        return name();
    }
}
