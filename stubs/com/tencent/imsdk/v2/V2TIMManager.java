// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): in-process IM with login, profiles, groups and group custom messages.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * All state lives in this process: who is logged in, the profiles of users that logged in here, and
 * the members of each group (a group exists once the app's backend creates it, or from its first
 * join). A group custom message reaches the listeners whose user is a member of that group, except
 * the sender's own. Callbacks and messages arrive on the main thread.
 */
public final class V2TIMManager {

    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private String loginUser;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    /**
     * Each listener with the user that was logged in when it was added (null: none was).
     */
    private final Map<V2TIMSimpleMsgListener, String> listeners = new LinkedHashMap<>();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    /**
     * Succeeds for a non-empty userID and userSig; the user gets a profile here if it had none.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            onMain(() -> callback.onError(ERR_INVALID_PARAMETERS, "userID and userSig must not be empty"));
            return;
        }
        synchronized (this) {
            loginUser = userID;
            if (!profiles.containsKey(userID)) {
                profiles.put(userID, new V2TIMUserFullInfo(userID, null, null));
            }
        }
        onMain(callback::onSuccess);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        onMain(callback::onSuccess);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * A copy of the logged-in user's profile, null when nobody is logged in.
     */
    public synchronized V2TIMUserFullInfo getLoginUserInfo() {
        return loginUser == null ? null : copy(profiles.get(loginUser));
    }

    /**
     * Changes the fields of the logged-in user's profile that info sets.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                onMain(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            V2TIMUserFullInfo self = profiles.get(loginUser);
            if (info.getNickName() != null) {
                self.setNickname(info.getNickName());
            }
            if (info.getFaceUrl() != null) {
                self.setFaceUrl(info.getFaceUrl());
            }
        }
        onMain(callback::onSuccess);
    }

    /**
     * The profiles of the listed users that are known here, in list order; unknown ids are left out.
     */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                onMain(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            for (String userID : userIDList) {
                V2TIMUserFullInfo info = profiles.get(userID);
                if (info != null) {
                    result.add(copy(info));
                }
            }
        }
        onMain(() -> callback.onSuccess(result));
    }

    /**
     * What the IM service does for the app's backend when it creates a group: the group starts
     * afresh, its owner its one member, whatever a group of that id held before.
     */
    public synchronized void createGroup(String groupID, String ownerUserID) {
        Set<String> members = new HashSet<>();
        members.add(ownerUserID);
        groupMembers.put(groupID, members);
    }

    /**
     * Forgets everything, as a freshly started IM service: no login, profiles, groups or listeners.
     */
    public synchronized void reset() {
        loginUser = null;
        profiles.clear();
        groupMembers.clear();
        listeners.clear();
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                onMain(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            if (groupID == null || groupID.isEmpty()) {
                onMain(() -> callback.onError(ERR_INVALID_PARAMETERS, "groupID must not be empty"));
                return;
            }
            Set<String> members = groupMembers.get(groupID);
            if (members == null) {
                members = new HashSet<>();
                groupMembers.put(groupID, members);
            }
            members.add(loginUser);
        }
        onMain(callback::onSuccess);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (this) {
            if (loginUser == null) {
                onMain(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            Set<String> members = groupMembers.get(groupID);
            if (members == null || !members.remove(loginUser)) {
                onMain(() -> callback.onError(ERR_NOT_GROUP_MEMBER, "not a member of " + groupID));
                return;
            }
        }
        onMain(callback::onSuccess);
    }

    public synchronized void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.put(listener, loginUser);
    }

    public synchronized void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends data to the group's members; only a member may send. The priority changes nothing here,
     * where every message is delivered in order.
     */
    public void sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                       V2TIMValueCallback<V2TIMMessage> callback) {
        String msgID = UUID.randomUUID().toString();
        Map<V2TIMSimpleMsgListener, String> receivers = new LinkedHashMap<>();
        V2TIMGroupMemberInfo sender;
        synchronized (this) {
            if (loginUser == null) {
                onMain(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            Set<String> members = groupMembers.get(groupID);
            if (members == null || !members.contains(loginUser)) {
                onMain(() -> callback.onError(ERR_NOT_GROUP_MEMBER, "not a member of " + groupID));
                return;
            }
            V2TIMUserFullInfo self = profiles.get(loginUser);
            sender = new V2TIMGroupMemberInfo(loginUser, self.getNickName(), self.getFaceUrl());
            for (Map.Entry<V2TIMSimpleMsgListener, String> entry : listeners.entrySet()) {
                String user = entry.getValue() == null ? loginUser : entry.getValue();
                if (!user.equals(loginUser) && members.contains(user)) {
                    receivers.put(entry.getKey(), user);
                }
            }
        }
        byte[] data = customData.clone();
        onMain(() -> {
            for (V2TIMSimpleMsgListener listener : receivers.keySet()) {
                listener.onRecvGroupCustomMessage(msgID, groupID, sender, data.clone());
            }
            callback.onSuccess(new V2TIMMessage(msgID, groupID));
        });
    }

    private static V2TIMUserFullInfo copy(V2TIMUserFullInfo info) {
        return new V2TIMUserFullInfo(info.getUserID(), info.getNickName(), info.getFaceUrl());
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
