// Stand-in for the Kakao SDK's answer to a sent link message; the app reads nothing from it.
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {
}
