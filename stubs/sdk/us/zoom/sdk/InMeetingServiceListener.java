// Stand-in for the meeting SDK's in-meeting listener: told about users, host changes, audio/video, chat and leaving.
package us.zoom.sdk;

import java.util.List;

public interface InMeetingServiceListener {
    enum AudioStatus { Audio_Muted, Audio_UnMuted }

    enum VideoStatus { Video_ON, Video_OFF }

    /**
     * No constants here, so onRecordingStatus and onLocalRecordingStatus can only be passed null,
     * unlike the real SDK, whose enum names recording states.
     */
    enum RecordingStatus {}

    /**
     * Also empty, so onUVCCameraStatusChange can only get null as its status, unlike the real
     * SDK's enum of camera states.
     */
    enum UVCCameraStatus {}

    void onAICompanionActiveChangeNotice(boolean isAICompanionActive);
    void onActiveSpeakerVideoUserChanged(long userId);
    void onActiveVideoUserChanged(long userId);
    void onAllHandsLowered();
    void onAllowParticipantsRenameNotification(boolean isAllow);
    void onAllowParticipantsRequestCloudRecording(boolean isAllow);
    void onAllowParticipantsShareWhiteBoardNotification(boolean isAllow);
    void onAllowParticipantsStartVideoNotification(boolean isAllow);
    void onAllowParticipantsUnmuteSelfNotification(boolean isAllow);
    void onCameraControlRequestReceived(long userId, CameraControlRequestType requestType, ICameraControlRequestHandler handler);
    void onCameraControlRequestResult(long userId, boolean isApproved);
    void onCameraControlRequestResult(long userId, CameraControlRequestResult result);
    void onChatMessageReceived(InMeetingChatMessage chatMsg);
    void onChatMsgDeleteNotification(String msgID, ChatMessageDeleteType deleteBy);
    void onClosedCaptionReceived(String closedCaptionMessage, long senderId);
    void onCloudRecordingStorageFull(long gracePeriodDate);
    void onFileReceived(ZoomSDKFileReceiver receiver);
    void onFileSendStart(ZoomSDKFileSender sender);
    void onFileTransferProgress(ZoomSDKFileTransferInfo info);
    void onFocusModeShareTypeChanged(MobileRTCFocusModeShareType shareType);
    void onFocusModeStateChanged(boolean isOn);
    void onFollowHostVideoOrderChanged(boolean isFollow);
    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType type, String giftUrl);
    void onFreeMeetingReminder(boolean isOrignalHost, boolean canUpgrade, boolean isFirstGift);
    void onFreeMeetingUpgradeToGiftFreeTrialStart();
    void onFreeMeetingUpgradeToGiftFreeTrialStop();
    void onFreeMeetingUpgradeToProMeeting();
    void onHostAskStartVideo(long userId);
    void onHostAskUnMute(long userId);
    void onHostVideoOrderUpdated(List<Long> orderList);
    void onInMeetingUserAvatarPathUpdated(long userId);
    void onInvalidReclaimHostkey();
    void onJoinMeetingNeedUserInfo(IMeetingInputUserInfoHandler handler);
    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler handler);
    void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler handler);
    void onLocalRecordingStatus(long userId, RecordingStatus status);
    void onLocalVideoOrderUpdated(List<Long> orderList);
    void onLowOrRaiseHandStatusChanged(long userId, boolean isRaiseHand);
    void onMeetingActiveVideo(long userId);
    void onMeetingCoHostChange(long userId, boolean isCoHost);
    void onMeetingFail(int errorCode, int internalErrorCode);
    void onMeetingHostChanged(long userId);
    void onMeetingLeaveComplete(long status);
    void onMeetingLockStatus(boolean isLocked);
    void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler handler);
    void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler handler);
    void onMeetingTopicChanged(String topic);
    void onMeetingUserJoin(List<Long> userList);
    void onMeetingUserLeave(List<Long> userList);
    void onMeetingUserUpdated(long userId);
    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error);
    void onMuteOnEntryStatusChange(boolean enable);
    void onMyAudioSourceTypeChanged(int type);
    void onParticipantProfilePictureStatusChange(boolean hidden);
    void onPermissionRequested(String[] permissions);
    void onRecordingStatus(RecordingStatus status);
    void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus status);
    void onShareMeetingChatStatusChanged(boolean start);
    void onSilentModeChanged(boolean inSilentMode);
    void onSinkAllowAttendeeChatNotification(int privilege);
    void onSinkAttendeeChatPriviledgeChanged(int privilege);
    void onSinkJoin3rdPartyTelephonyAudio(String audioInfo);
    void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long userId);
    void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege privilege);
    void onSpotlightVideoChanged(List<Long> userList);
    void onSuspendParticipantsActivities();
    void onUVCCameraStatusChange(String cameraId, UVCCameraStatus status);
    void onUserAudioStatusChanged(long userId, AudioStatus audioStatus);
    void onUserAudioTypeChanged(long userId);
    void onUserConfirmToStartArchive(IMeetingArchiveConfirmHandler handler);
    void onUserNamesChanged(List<Long> userList);
    void onUserVideoStatusChanged(long userId, VideoStatus videoStatus);
    void onVideoAlphaChannelStatusChanged(boolean isAlphaModeOn);
    void onWebinarNeedInputScreenName(InMeetingEventHandler handler);
    void onWebinarNeedRegister(String registerUrl);
}
